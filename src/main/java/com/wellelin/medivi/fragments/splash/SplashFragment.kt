package com.wellelin.medivi.fragments.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment

import ads.interstitial.AppForegroundObserver

import app.splash.SplashViewCoroutine

import binding.SplashBinding

import kotlinx.coroutines.Job

import po.abia.libs.master.skins.R

import util.Preconditions

/**
 * The start screen: it runs the server check (SplashViewCoroutine -> SplashJobCoroutine ->
 * SplashCheckCallback) and goes on to the list when the check lets it.
 */
class SplashFragment : Fragment() {

    @JvmField
    val binding: Lazy<SplashBinding> = lazy { SplashBinding.inflate(layoutInflater) }

    /** The running check; a new launch cancels the one before. */
    @JvmField
    var job: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.value.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Once the splash is on screen, so that a failed check has a visible screen to tell it on.
        view.post { Preconditions.launch(viewLifecycleOwner.lifecycleScope, null, 0, SplashViewCoroutine(this, null), 3) }
    }

    /** Leaves the splash for the list; from here on, a return to the app may show an ad. */
    fun proceed() {
        AppForegroundObserver.skipNextStart = false
        NavHostFragment.findNavController(this).navigate(R.id.action_splashFragment_to_libraryFragment)
    }
}
