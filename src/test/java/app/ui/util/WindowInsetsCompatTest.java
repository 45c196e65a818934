/*
 * Checks WindowInsetsCompat over platform WindowInsets: reading each side of the system window
 * insets, shrinking them with inset, equality between wrappers, and a wrapper with no platform
 * data.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WindowInsetsCompatTest {

    private static WindowInsets platformInsets(int left, int top, int right, int bottom) {
        return new WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(left, top, right, bottom)).build();
    }

    @Test
    public void wrapsPlatformInsetsAndShrinksThemWithInset() {
        WindowInsetsCompat insets = new WindowInsetsCompat(platformInsets(10, 20, 30, 40));
        assertEquals(10, insets.getSystemWindowInsetLeft());
        assertEquals(20, insets.getSystemWindowInsetTop());
        assertEquals(30, insets.getSystemWindowInsetRight());
        assertEquals(40, insets.getSystemWindowInsetBottom());

        // Each side loses its own amount: 10-1, 20-2, 30-3 and 40-4 give 9, 18, 27 and 36. The
        // result equals a wrapper built directly from those values, and a zero inset equals the
        // original.
        WindowInsetsCompat shrunk = insets.inset(1, 2, 3, 4);
        assertEquals(Insets.of(9, 18, 27, 36), shrunk.impl.getSystemWindowInsets());
        assertEquals(new WindowInsetsCompat(platformInsets(9, 18, 27, 36)), shrunk);
        assertEquals(insets, insets.inset(0, 0, 0, 0));
    }

    @Test
    public void insetInsetsShrinksEachSideAndClampsAtZero() {
        assertEquals(Insets.of(5, 5, 5, 5), WindowInsetsCompat.insetInsets(Insets.of(10, 10, 10, 10), 5, 5, 5, 5));
        // Subtraction clamps at zero per side: 10-4 is 6, 10-15 stops at 0, 10-0 stays 10, and
        // 10-9 is 1.
        assertEquals(Insets.of(6, 0, 10, 1), WindowInsetsCompat.insetInsets(Insets.of(10, 10, 10, 10), 4, 15, 0, 9));
        Insets unchanged = Insets.of(3, 3, 3, 3);
        // Zero on every side returns the very same Insets object, not a copy.
        assertSame(unchanged, WindowInsetsCompat.insetInsets(unchanged, 0, 0, 0, 0));
    }

    @Test
    public void insetsWithoutPlatformDataReadAsZero() {
        WindowInsetsCompat empty = new WindowInsetsCompat();
        assertEquals(Insets.NONE, empty.impl.getSystemWindowInsets());
        assertNull(empty.toWindowInsets());
        // Insetting an empty wrapper gives the shared CONSUMED constant rather than a new
        // instance.
        assertSame(WindowInsetsImpl.CONSUMED, empty.impl.inset(1, 1, 1, 1));
    }
}
