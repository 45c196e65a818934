/*
 * Runs the app against the local server and toggles the heart on a post screen. Each toggle is
 * checked on the post's flag, the in-memory FavoritesStore list and Favorites.ids set, the
 * button's icon, and the text saved under the rbxfavs preference. A restart is imitated by
 * clearing only the static in-memory state, so the second start has to reload favourites from the
 * preferences.
 */
package com.wellelin.medivi.fragments.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.favorites.FavoritesStore;

import com.wellelin.medivi.AppRun;
import com.wellelin.medivi.MainActivity;
import com.wellelin.medivi.fragments.library.LibraryFragment;
import com.wellelin.medivi.fragments.post.RbxPostFragment;
import com.wellelin.medivi.remote.data.RbxPost;

import data.Resource;
import data.ResourceHolder;
import data.Status;

import favorites.Favorites;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import po.abia.libs.master.skins.R;
import server.DataServer;

/** The heart on a post, the saved favourites, and the favourites screen. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private DataServer server;

    @Before
    public void noFavouritesYet() throws Exception {
        // Static state is cleared before each test, then the server starts with the posts data.
        asInANewProcess();
        server = AppRun.server("{\"status\": true}", true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** What the app keeps in memory is gone; only the saved preferences stay. */
    private static void asInANewProcess() {
        FavoritesStore.favorites = new ArrayList();
        Favorites.ids.clear();
        // A successful empty result replaces whatever list an earlier start posted.
        ResourceHolder.liveData.setValue(new Resource(Status.SUCCESS, List.of()));
    }

    private static MainActivity startAtTheList() {
        MainActivity activity = AppRun.start();
        AppRun.waitUntil(() -> AppRun.screen(activity) instanceof LibraryFragment
                && AppRun.list(activity, R.id.posts).getChildCount() > 0);
        return activity;
    }

    private static RbxPostFragment open(MainActivity activity, View row) {
        row.performClick();
        AppRun.waitUntil(() -> AppRun.screen(activity) instanceof RbxPostFragment);
        return (RbxPostFragment) AppRun.screen(activity);
    }

    private static int heart(MainActivity activity) {
        // The Robolectric shadow reports which drawable resource the button's background was
        // created from, which reflects the heart's state.
        return shadowOf(activity.findViewById(R.id.favoritesBtn).getBackground()).getCreatedFromResId();
    }

    @Test
    public void theHeartAddsAndRemovesThePostAndItsIconFollows() {
        MainActivity activity = startAtTheList();
        // The first row is post 1, Red Shirt, and its heart starts inactive.
        RbxPostFragment post = open(activity, AppRun.list(activity, R.id.posts).getChildAt(0));
        assertEquals(R.drawable.btn_heart_inactive_selector, heart(activity));

        activity.findViewById(R.id.favoritesBtn).performClick();
        assertTrue(post.getPost().getFavorite());
        assertEquals(List.of(post.getPost()), FavoritesStore.favorites);
        assertTrue(Favorites.ids.contains(1L));
        assertEquals(R.drawable.btn_heart_selector, heart(activity));
        // The click also saves the favourites to the activity's preferences, where the post's name
        // appears in the stored text.
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getString("rbxfavs", "").contains("Red Shirt"));

        activity.findViewById(R.id.favoritesBtn).performClick();
        assertTrue(FavoritesStore.favorites.isEmpty());
        assertTrue(Favorites.ids.isEmpty());
        assertEquals(R.drawable.btn_heart_inactive_selector, heart(activity));
        // The second click undoes every change, and the saved list becomes an empty JSON array.
        assertEquals("[]", activity.getPreferences(Context.MODE_PRIVATE).getString("rbxfavs", ""));
    }

    @Test
    public void savedFavouritesComeBackAfterARestartMarkTheListAndOpenFromTheirScreen() {
        MainActivity first = startAtTheList();
        open(first, AppRun.list(first, R.id.posts).getChildAt(1));
        first.findViewById(R.id.favoritesBtn).performClick();
        // Only the in-memory state is dropped. The preference written by the click stays, and the
        // next start reads it.
        asInANewProcess();

        MainActivity activity = startAtTheList();
        assertEquals(1, FavoritesStore.favorites.size());
        RecyclerView posts = AppRun.list(activity, R.id.posts);
        assertEquals(View.INVISIBLE, posts.getChildAt(0).findViewById(R.id.favoriteIndicator).getVisibility());
        // Only the second row, the one favourited before the restart, shows its indicator.
        assertEquals(View.VISIBLE, posts.getChildAt(1).findViewById(R.id.favoriteIndicator).getVisibility());

        activity.findViewById(R.id.favoritesScreenBtn).performClick();
        AppRun.waitUntil(() -> AppRun.screen(activity) instanceof FavoritesFragment
                && AppRun.list(activity, R.id.favorites).getChildCount() == 1);
        RbxPostFragment post = open(activity, AppRun.list(activity, R.id.favorites).getChildAt(0));
        assertEquals("Green Hat", post.getPost().getName());
        // The post opened from the favourites screen is Green Hat, and its heart is already
        // active.
        assertEquals(R.drawable.btn_heart_selector, heart(activity));
    }
}
