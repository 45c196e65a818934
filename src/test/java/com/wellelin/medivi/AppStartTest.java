/*
 * Runs the whole app against a local DataServer started fresh in each test. The server's
 * check.json decides what the splash screen does, and its posts.json fills the list. AppRun starts
 * the server and MainActivity and pumps the main looper until a condition holds. The @After method
 * stops the server each test created.
 */
package com.wellelin.medivi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.library.ui.LibraryAdapter;

import com.wellelin.medivi.fragments.library.LibraryFragment;
import com.wellelin.medivi.fragments.splash.SplashFragment;
import com.wellelin.medivi.remote.data.RbxPost;

import data.Resource;
import data.ResourceHolder;
import data.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import po.abia.libs.master.skins.R;
import server.DataServer;

/** The start path: the splash check's outcomes, then the list of the served posts. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Each test sets this before starting the activity, and stopServer reads it afterwards.
     */
    private DataServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startsToTheServedPostsWithRatingsFromTheirVotes() throws Exception {
        server = AppRun.server("{\"status\": true}", true);
        MainActivity activity = AppRun.start();
        // Waits for three things because the fragment, the adapter data and the laid-out rows
        // arrive at different times. Reading a row before any children exist would fail.
        AppRun.waitUntil(() -> AppRun.screen(activity) instanceof LibraryFragment
                && AppRun.list(activity, R.id.posts).getAdapter().getItemCount() == 4
                && AppRun.list(activity, R.id.posts).getChildCount() > 0);
        RecyclerView list = AppRun.list(activity, R.id.posts);
        List<String> titles = new ArrayList<>();
        List<Float> ratings = new ArrayList<>();
        // The adapter's current list holds the posts in server order, each cast to RbxPost.
        for (Object post : ((LibraryAdapter) list.getAdapter()).getCurrentList()) {
            titles.add(((RbxPost) post).getName());
            ratings.add(((RbxPost) post).getRating());
        }
        assertEquals(List.of("Red Shirt", "Green Hat", "Blue Pants", "Gold Sword"), titles);
        // 3 up 1 down, no votes, only down votes, only up votes.
        assertEquals(List.of(3.75f, 2.5f, 0f, 5f), ratings);
        View row = list.getChildAt(0);
        assertEquals("Creator: Anna", ((TextView) row.findViewById(R.id.creator)).getText().toString());
        // The first row's RatingBar shows the rating computed from the votes, compared with a
        // small float tolerance.
        assertEquals(3.75f, ((RatingBar) row.findViewById(R.id.rating)).getRating(), 0.01f);
    }

    @Test
    public void failedCheckWithoutUrlStillProceeds() throws Exception {
        // A false status with no url still goes on to the list, just as a true one does.
        server = AppRun.server("{\"status\": false}", true);
        MainActivity activity = AppRun.start();
        AppRun.waitUntil(() -> AppRun.screen(activity) instanceof LibraryFragment);
    }

    @Test
    public void failedCheckWithUrlOffersTheUpdate() throws Exception {
        server = AppRun.server("{\"status\": false, \"url\": \"https://example.com/update\"}", true);
        MainActivity activity = AppRun.start();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button should open the update url in another activity, which is read back
        // from the shadow's started intents. The app itself stays on the splash screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/update", opened.getDataString());
        assertTrue(AppRun.screen(activity) instanceof SplashFragment);
    }

    @Test
    public void failedRequestShowsTheLoadingError() throws Exception {
        // Passing null writes no check.json, so the check request fails. The app then shows the
        // loading error text and stays on the splash screen.
        server = AppRun.server(null, true);
        MainActivity activity = AppRun.start();
        String message = activity.getString(R.string.content_loading_error);
        AppRun.waitUntil(() -> findText(activity.getWindow().getDecorView(), message) != null);
        assertTrue(AppRun.screen(activity) instanceof SplashFragment);
    }

    @Test
    public void failedListRequestGivesAnEmptyList() throws Exception {
        // Presets a successful empty result, so the wait below can only end once the failed list
        // request has posted ERROR. No posts.json is served.
        ResourceHolder.liveData.setValue(new Resource(Status.SUCCESS, List.of()));
        server = AppRun.server("{\"status\": true}", false);
        MainActivity activity = AppRun.start();
        AppRun.waitUntil(() -> AppRun.screen(activity) instanceof LibraryFragment
                && ResourceHolder.liveData.getValue() != null && ResourceHolder.liveData.getValue().status == Status.ERROR);
        assertNotNull(AppRun.list(activity, R.id.posts));
        // After the error, the list is still on screen, just with no items.
        assertEquals(0, AppRun.list(activity, R.id.posts).getAdapter().getItemCount());
    }

    private static TextView findText(View view, String text) {
        // contentEquals compares any CharSequence, so styled text matches too. The search is
        // depth-first and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
