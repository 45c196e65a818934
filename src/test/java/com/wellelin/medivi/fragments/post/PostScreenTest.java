/*
 * Opens a post screen from the list of locally served posts and checks its fields, its endless
 * thumbnail carousel, its back button, and the links it opens through a confirmation dialog. Each
 * test starts a fresh server and MainActivity in @Before and waits until list rows exist; @After
 * stops the server. Links are read back as started intents, and failures as the latest toast.
 */
package com.wellelin.medivi.fragments.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import carousel.ImageCarousel;

import com.wellelin.medivi.AppRun;
import com.wellelin.medivi.MainActivity;
import com.wellelin.medivi.fragments.library.LibraryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import po.abia.libs.master.skins.R;
import server.DataServer;

/** The post screen, opened from the list: its details, thumbnails, links and back. */
@RunWith(RobolectricTestRunner.class)
public class PostScreenTest {
    private DataServer server;
    private MainActivity activity;

    @Before
    public void startAtTheList() throws Exception {
        server = AppRun.server("{\"status\": true}", true);
        activity = AppRun.start();
        // Rated already: no rating prompt over the links.
        app.post.RatingDialogListener.askForRating = false;
        AppRun.waitUntil(() -> AppRun.screen(activity) instanceof LibraryFragment
                && AppRun.list(activity, R.id.posts).getChildCount() > 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private RbxPostFragment openFirstPost() {
        ((RecyclerView) activity.findViewById(R.id.posts)).getChildAt(0).performClick();
        AppRun.waitUntil(() -> AppRun.screen(activity) instanceof RbxPostFragment);
        return (RbxPostFragment) AppRun.screen(activity);
    }

    /** Clicks a link button and the open dialog's button; returns the link it started. */
    private Intent follow(int button) {
        activity.findViewById(button).performClick();
        // Waits for a platform AlertDialog that is actually showing, because the dialog appears
        // only after the click is handled.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.openBtn).performClick();
        // The intent is taken from the activity's shadow, so nothing really launches.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aRowOpensItsPostWithItsDetailsAndThumbnails() {
        RbxPostFragment post = openFirstPost();
        assertEquals("Red Shirt", post.getPost().getName());
        assertEquals("Red Shirt", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("A plain red shirt.", ((TextView) activity.findViewById(R.id.description)).getText().toString());
        assertEquals("Creator: Anna", ((TextView) activity.findViewById(R.id.creator)).getText().toString());
        assertEquals(3.75f, ((RatingBar) activity.findViewById(R.id.rating)).getRating(), 0.01f);
        ImageCarousel images = activity.findViewById(R.id.images);
        assertEquals(3, images.adapter.items.size());
        // Endless: any position maps onto one of the three thumbnails.
        assertEquals(Integer.MAX_VALUE, images.adapter.getItemCount());
        // Position 7 lands on the thumbnail at index 1, which matches 7 modulo 3.
        assertSame(images.adapter.items.get(1), images.adapter.getItem(images.adapter.getDataPosition(7)));

        activity.findViewById(R.id.backBtn).performClick();
        AppRun.waitUntil(() -> AppRun.screen(activity) instanceof LibraryFragment);
    }

    @Test
    public void creatorAndOpenLeadToTheirPagesInTheBrowser() {
        openFirstPost();
        Intent creator = follow(R.id.creator);
        // Both links open as ACTION_VIEW intents: first the creator's page, then the item page
        // through the open button.
        assertEquals(Intent.ACTION_VIEW, creator.getAction());
        assertEquals("https://example.com/users/anna", creator.getDataString());
        assertEquals("https://example.com/items/1001", follow(R.id.openBtn).getDataString());
    }

    @Test
    public void withoutABrowserALinkGivesTheToast() {
        openFirstPost();
        // Makes Robolectric refuse to start an activity that nothing can handle. Opening the link
        // then fails as it would with no browser, and the app shows its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        follow(R.id.openBtn);
        assertEquals(activity.getString(R.string.browser_not_found_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPostTheScreenTellsAndGoesBack() {
        Bundle noPost = new Bundle();
        // An explicit null post argument goes down the same navigation action that a row click
        // uses.
        noPost.putSerializable("post", null);
        NavHostFragment.findNavController(AppRun.screen(activity)).navigate(R.id.action_libraryFragment_to_rbxPostFragment, noPost);
        // Idles the looper so the post screen is created and reacts to the missing post before the
        // toast is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.post_not_found_error), ShadowToast.getTextOfLatestToast());
        // After the toast, the screen takes itself back to the list.
        AppRun.waitUntil(() -> AppRun.screen(activity) instanceof LibraryFragment);
    }
}
