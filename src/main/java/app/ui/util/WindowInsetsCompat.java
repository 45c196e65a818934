/*
 * Wraps platform WindowInsets behind an impl chosen by SDK level (30, 29, 28 or older) and
 * forwards queries such as the system-window insets to it. toWindowInsetsCompat also gives the
 * impl the root insets and root view, but only when the view is attached. inset shrinks the
 * system-window insets, clamping each side at zero, and builds a new instance with the builder
 * matching the SDK. Equality and hashing delegate to the impl.
 */
package app.ui.util;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {

    /**
     * Chosen once, when the class is loaded, from the running SDK level.
     */
    public static final WindowInsetsCompat CONSUMED = Build.VERSION.SDK_INT >= 30
            ? InsetsImpl30.CONSUMED
            : WindowInsetsImpl.CONSUMED;

    public final WindowInsetsImpl impl;

    public WindowInsetsCompat() {
        // Uses the base impl, whose system-window insets are all Insets.NONE.
        impl = new WindowInsetsImpl(this);
    }

    public WindowInsetsCompat(final WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new InsetsImpl30(this, insets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            impl = new InsetsImpl29(this, insets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new InsetsImpl28(this, insets);
        } else {
            impl = new InsetsImplPre28(this, insets);
        }
    }

    @NonNull
    public static Insets insetInsets(@NonNull Insets insets, int left, int top, int right, int bottom) {
        // Each side is clamped at zero. A left of 10 inset by 4 gives 6, and inset by 15 gives 0.
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        // When no side changes, for example when all four amounts are 0, the same Insets object is
        // returned and nothing new is allocated.
        return ((newLeft == insets.left) && (newTop == insets.top) && (newRight == insets.right) && (newBottom == insets.bottom))
                ? insets
                : Insets.of(newLeft, newTop, newRight, newBottom);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static WindowInsetsCompat toWindowInsetsCompat(@Nullable View view,
            @NonNull WindowInsets insets) {
        WindowInsetsCompat c = new WindowInsetsCompat(
                Objects.requireNonNull(insets));
        // For a null or detached view, root insets and the root view are never passed on.
        if ((view != null) && view.isAttachedToWindow()) {
            c.impl.setRootWindowInsets(ViewHelper.getRootWindowInsets(view));
            c.impl.onRootViewAttached(view.getRootView());
        }
        return c;
    }

    public WindowInsets toWindowInsets() {
        // Only platform-backed impls hold a WindowInsets; any other impl yields null.
        if (impl instanceof PlatformInsetsImpl) {
            return ((PlatformInsetsImpl) impl).platformInsets;
        }
        return null;
    }

    @SuppressWarnings({"deprecation", "RedundantSuppression"})
    public int getSystemWindowInsetBottom() {
        return impl.getSystemWindowInsets().bottom;
    }

    @SuppressWarnings({"deprecation", "RedundantSuppression"})
    public int getSystemWindowInsetLeft() {
        return impl.getSystemWindowInsets().left;
    }

    @SuppressWarnings({"deprecation", "RedundantSuppression"})
    public int getSystemWindowInsetRight() {
        return impl.getSystemWindowInsets().right;
    }

    @SuppressWarnings({"deprecation", "RedundantSuppression"})
    public int getSystemWindowInsetTop() {
        return impl.getSystemWindowInsets().top;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsCompat)) {
            return false;
        }
        WindowInsetsCompat that = (WindowInsetsCompat) o;
        return Objects.equals(impl, that.impl);
    }

    @Override
    public int hashCode() {
        return impl == null ? 0 : impl.hashCode();
    }

    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // The builder for the SDK level starts from this instance, then receives the system-window
        // insets shrunk by the four values.
        InsetsBuilder s;
        if (Build.VERSION.SDK_INT >= 30) {
            s = new InsetsBuilder30(this);
        } else if (Build.VERSION.SDK_INT >= 29) {
            s = new InsetsBuilder29(this);
        } else {
            s = new InsetsBuilderPre29(this);
        }
        s.setInsets(insetInsets(impl.getSystemWindowInsets(), left, top, right, bottom));
        return s.build();
    }

}
