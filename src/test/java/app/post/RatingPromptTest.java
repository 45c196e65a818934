/*
 * Drives the whole app under Robolectric to test the rating prompt in a post's open dialog. Each
 * test starts a local data server and launches the main activity. It then opens the first post,
 * presses its open button, sets the rating bar and presses rate. The outcome is read from the
 * dialog, the static RatingDialogListener.askForRating flag, the activity's rbxrating preference
 * and the next started activity.
 */
package app.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.RatingBar;

import ads.interstitial.InterstitialAds;

import com.wellelin.medivi.AppRun;
import com.wellelin.medivi.MainActivity;
import com.wellelin.medivi.fragments.library.LibraryFragment;
import com.wellelin.medivi.fragments.post.RbxPostFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import po.abia.libs.master.skins.R;
import server.DataServer;

/** The rating prompt over a post's open dialog: asked until rated, then the review or the store. */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {
    private DataServer server;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server answering with a status true body, and stopServer stops it
        // after the test.
        server = AppRun.server("{\"status\": true}", true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app, opens the first post and its page: the latest dialog is on top. */
    private Dialog openThePostsPage() {
        activity = AppRun.start();
        // Waits for the library screen and at least one post row, since the list may fill only
        // after the server answers.
        AppRun.waitUntil(() -> AppRun.screen(activity) instanceof LibraryFragment
                && AppRun.list(activity, R.id.posts).getChildCount() > 0);
        AppRun.list(activity, R.id.posts).getChildAt(0).performClick();
        AppRun.waitUntil(() -> AppRun.screen(activity) instanceof RbxPostFragment);
        InterstitialAds.alternating = false;
        activity.findViewById(R.id.openBtn).performClick();
        // Idling the main looper runs the posted work, so the dialog is shown before it is fetched
        // as the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private Dialog rate(float stars) {
        Dialog dialog = openThePostsPage();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.findViewById(R.id.rateBtn).performClick();
        // Idles again so the effects posted by the click finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private SharedPreferences preferences() {
        return activity.getPreferences(Context.MODE_PRIVATE);
    }

    @Test
    public void aRatingBelowOneStarKeepsTheDialogAndChangesNothing() {
        // 0.5 stars is below one, so the dialog stays, the flag keeps asking and no preference is
        // written.
        Dialog dialog = rate(0.5f);
        assertTrue(dialog.isShowing());
        assertTrue(RatingDialogListener.askForRating);
        assertFalse(preferences().contains("rbxrating"));
    }

    @Test
    public void oneToThreeStarsAreStoredAndStartNoReview() {
        // 3 stars close the dialog, stop the asking and start no activity.
        Dialog dialog = rate(3f);
        assertFalse(dialog.isShowing());
        assertFalse(RatingDialogListener.askForRating);
        // The default of true means this assert passes only if false was actually stored.
        assertFalse(preferences().getBoolean("rbxrating", true));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fourStarsAskForTheReviewAndWithoutItOpenTheStorePage() {
        // With checkActivities on, starting an intent that nothing resolves fails, so the browser
        // entry registered next is what lets the page intent start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.wellelin.medivi")), browser);
        rate(4f);
        // The page intent is started only after the review attempt ends, so the test waits for a
        // started activity.
        AppRun.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent store = shadowOf(activity).getNextStartedActivity();
        // No store app here: the https page of the app.
        assertEquals("https://play.google.com/store/apps/details?id=com.wellelin.medivi", store.getDataString());
        assertFalse(preferences().getBoolean("rbxrating", true));
    }

    @Test
    public void afterARestartARatedAppAsksNoMore() {
        // Rating 2 stores the preference, and finishing then relaunching reads it back, since
        // getPreferences belongs to the activity class and not to the instance.
        rate(2f);
        activity.finish();
        Dialog dialog = openThePostsPage();
        // A rated app's dialog has no rate button but keeps the open button.
        assertTrue(dialog.findViewById(R.id.rateBtn) == null);
        assertTrue(dialog.findViewById(R.id.openBtn) != null);
    }
}
