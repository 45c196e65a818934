/*
 * Drives one pass through the app on Robolectric's main looper. It starts the local DataServer on
 * DataServer.PORT, builds MainActivity, then goes from the splash to the list, opens the first
 * row, clicks the favourite button, goes back and opens the favourites. Between steps it waits by
 * polling conditions. screen reads the nav host's current fragment, rows counts laid-out list
 * rows, and show prints the window's visible texts and draws it to a PNG.
 */
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.wellelin.medivi.MainActivity;
import com.wellelin.medivi.fragments.favorites.FavoritesFragment;
import com.wellelin.medivi.fragments.library.LibraryFragment;
import com.wellelin.medivi.fragments.post.RbxPostFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import po.abia.libs.master.skins.R;
import server.DataServer;

/**
 * Starts the app under Robolectric, the real MyApp and MainActivity, with the server stand-in
 * running: the splash screen, the list of posts, a post, the favourites. Each screen is printed
 * (its texts and list rows) and saved as target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before the activity is built, so it is already listening when any screen sends a
        // request.
        DataServer server = new DataServer(Paths.get("stubs/server/data"), DataServer.PORT).start();
        try {
            // setup() takes the activity through create, start and resume and makes it visible, so
            // the decor view has a size for show to draw.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            show(activity, "splash");
            // Requires at least one laid-out row as well as the list screen, because the screen
            // can be current while its adapter is still empty.
            waitUntil(() -> screen(activity) instanceof LibraryFragment && rows(activity, R.id.posts) > 0);
            // A condition that never holds turns waitUntil into a 1.5 s pause that keeps running
            // the looper, giving images and late callbacks time to land before the capture.
            waitUntil(() -> false, 1500);
            show(activity, "list");
            ((RecyclerView) activity.findViewById(R.id.posts)).getChildAt(0).performClick();
            waitUntil(() -> screen(activity) instanceof RbxPostFragment);
            waitUntil(() -> false, 1500);
            show(activity, "post");
            activity.findViewById(R.id.favoritesBtn).performClick();
            // A 300 ms pause, still running the looper, so the favourite click's work settles
            // before the screen is left.
            waitUntil(() -> false, 300);
            activity.findViewById(R.id.backBtn).performClick();
            waitUntil(() -> screen(activity) instanceof LibraryFragment);
            activity.findViewById(R.id.favoritesScreenBtn).performClick();
            waitUntil(() -> screen(activity) instanceof FavoritesFragment && rows(activity, R.id.favorites) > 0);
            waitUntil(() -> false, 1500);
            show(activity, "favourites");
        } finally {
            // In finally, so a throw from any step still stops the server.
            server.stop();
        }
    }

    private static Fragment screen(MainActivity activity) {
        // The screens live in the nav host's child fragment manager. Its primary navigation
        // fragment is the destination the NavController shows now.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int rows(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        // Counts laid-out child views, not adapter items. A missing id or a view that is not a
        // list gives 0, so a wait on it keeps polling.
        return view instanceof RecyclerView ? ((RecyclerView) view).getChildCount() : 0;
    }

    /** Runs the main thread until the condition holds (or the time is up). */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        waitUntil(condition, 10_000);
    }

    /**
     * Returns silently when time runs out, so the caller cannot tell a met condition from a
     * timeout and its next step just runs. The do loop idles at least once, even for a zero wait.
     */
    private static void waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            // Runs the main looper's due work, so posted tasks and callbacks sent to the main
            // thread can change the UI that the condition reads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The sleep gives background threads, such as the server's and the request queue's,
            // time between idles. A 1500 ms wait makes at most about 75 rounds.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private static void show(MainActivity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + name + " ===");
        print(root, "");
        // Sized from the laid-out decor view. createBitmap throws IllegalArgumentException if the
        // width or height is still 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Under native graphics mode this renders real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use. The result is ignored, so a failure shows up when
        // the stream cannot open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(saved " + file + ")");
    }

    /**
     * Walks the tree depth first, skipping any view that is not VISIBLE along with its children. A
     * RecyclerView prints one line per laid-out row built by texts and is not walked further.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(list.getChildAt(i), row);
                System.out.println(indent + "row " + (i + 1) + ":" + row);
            }
            return;
        }
        // Buttons extend TextView, so their labels print here as well. Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof RatingBar) {
            System.out.println(indent + "rating " + ((RatingBar) view).getRating());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /**
     * Builds one row's line in child order, and the first matching rule wins for each view. Only a
     * view that matches none of the earlier rules and is a ViewGroup is searched further. For
     * example, an image with a drawable, a title "A" and a rating of 4 give " | [image] | A |
     * rating 4.0".
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Checked first, so an ImageView with this id prints as favourite rather than [image].
        if (view.getId() == R.id.favoriteIndicator) {
            out.append(" | favourite");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        } else if (view instanceof RatingBar) {
            out.append(" | rating ").append(((RatingBar) view).getRating());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            out.append(" | [image]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
