package com.wellelin.medivi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import ads.interstitial.InterstitialAds;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import po.abia.libs.master.skins.R;
import server.DataServer;

/** Runs the app in tests: the server stand-in on its data, MainActivity, and the main thread. */
public final class AppRun {
    private AppRun() {
    }

    /** The server on a copy of stubs/server/data whose check answers this (null: no check file). */
    public static DataServer server(String check, boolean posts) throws IOException {
        Path dir = Files.createTempDirectory("data");
        if (check != null) {
            Files.writeString(dir.resolve("check.json"), check);
        }
        if (posts) {
            Files.copy(Paths.get("stubs/server/data/posts.json"), dir.resolve("posts.json"));
        }
        return new DataServer(dir, DataServer.PORT).start();
    }

    /** Starts MainActivity with no ad loaded or on screen, as in a new process. */
    public static MainActivity start() {
        InterstitialAds.alternating = false;
        InterstitialAds.showing = false;
        InterstitialAds.primaryAd = null;
        InterstitialAds.secondaryAd = null;
        InterstitialAds.yandexAd = null;
        InterstitialAds.yandexLoading = false;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main thread until the condition holds; fails after 10 seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen the navigation host shows. */
    public static Fragment screen(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static RecyclerView list(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof RecyclerView ? (RecyclerView) view : null;
    }
}
