/*
 * Sets up app-wide services when the process starts: a Volley request queue built on first use, a
 * static reference to the application, and AppMetrica analytics. Two ad SDKs and a foreground
 * observer are set up only in the main process. INSTANCE is assigned first in onCreate, so any
 * code that reads it earlier throws, because a lateinit property has no value yet.
 */
package com.wellelin.medivi.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context

import androidx.lifecycle.ProcessLifecycleOwner

import ads.interstitial.AppForegroundObserver
import com.google.android.gms.ads.MobileAds

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

import sdk.InitializationListener

import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import java.io.File

class MyApp : Application() {

    /** The one Volley queue of the app's server requests (Volley.newRequestQueue's setup). */
    val requestQueue: RequestQueue by lazy {
        // Requests are cached on disk in a "volley" folder under cacheDir. start() runs here, so
        // the queue is already processing when it is first read.
        RequestQueue(DiskBasedCache(File(cacheDir, "volley")), BasicNetwork(HurlStack())).apply { start() }
    }

    companion object {
        lateinit var INSTANCE: MyApp
    }

    override fun onCreate() {
        super.onCreate()

        INSTANCE = this

        val yandexKey = "YOUR_APPMETRICA_API_KEY"

        // Creating an extended library configuration.
        val config = AppMetricaConfig.newConfigBuilder(yandexKey).build()
        // Initializing the AppMetrica SDK.
        AppMetrica.activate(applicationContext, config)
        // Automatic tracking of user activity.
        AppMetrica.enableActivityAutoTracking(this)

        val packageName = packageName
        // Finds the current process's name by matching its pid among the running processes. If no
        // entry matches, the name is null.
        val procName = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .runningAppProcesses.find {
                it.pid == android.os.Process.myPid()
            }?.processName

        // Secondary processes have a name other than the package name, so they skip ad setup.
        // Analytics above still activate in every process.
        if(packageName == procName) {
            MobileAds.initialize(
                applicationContext,
                InitializationListener()
            )

            com.yandex.mobile.ads.common.MobileAds.initialize(
                applicationContext
            ) {}

            val foregroundObserver = AppForegroundObserver()
            // The same observer receives both per-activity callbacks and whole-process lifecycle
            // events.
            INSTANCE.registerActivityLifecycleCallbacks(foregroundObserver)
            ProcessLifecycleOwner.get().lifecycle.addObserver(foregroundObserver)
        }
    }
}
