/*
 * Base insets implementation that reports no insets. System-window and tappable-element insets are
 * Insets.NONE, the insets are neither consumed nor round, and there is no display cutout. Gesture,
 * mandatory-gesture and waterfall insets return getSystemWindowInsets, so a subclass that
 * overrides only that method changes all three. Each impl keeps a back-reference to its
 * WindowInsetsCompat, which getInsets, getConsumedInsets and getStableInsets return, and the
 * setters and onRootViewAttached do nothing here.
 */
package app.ui.util;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import androidx.core.graphics.Insets;

public class WindowInsetsImpl {

    public static final WindowInsetsCompat CONSUMED;
    public final WindowInsetsCompat insets;

    static {
        // Built once at class load with the builder for the SDK. Each getter in the chain returns
        // a WindowInsetsCompat; in this base class all three return the owner, so the chain ends
        // at the built instance unless the built impl overrides them.
        if (Build.VERSION.SDK_INT >= 30) {
            CONSUMED = new InsetsBuilder30().build().impl.getInsets().impl.getConsumedInsets().impl.getStableInsets();
        } else if (Build.VERSION.SDK_INT >= 29) {
            CONSUMED = new InsetsBuilder29().build().impl.getInsets().impl.getConsumedInsets().impl.getStableInsets();
        } else {
            CONSUMED = new InsetsBuilderPre29().build().impl.getInsets().impl.getConsumedInsets().impl.getStableInsets();
        }
    }

    public WindowInsetsImpl(@NonNull WindowInsetsCompat windowInsets) {
        this.insets = windowInsets;
    }

    @NonNull
    public WindowInsetsCompat getInsets() {
        return insets;
    }

    @NonNull
    public WindowInsetsCompat getConsumedInsets() {
        return insets;
    }

    @NonNull
    public WindowInsetsCompat getStableInsets() {
        return insets;
    }

    public void onRootViewAttached(@NonNull View rootView) {

    }

    @Nullable
    public DisplayCutoutInfo getDisplayCutout() {
        return null;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    public void setRootWindowInsets(@Nullable WindowInsetsCompat rootWindowInsets) {

    }

    public void setStableInsets(Insets stableInsets) {

    }

    public void setInsetsArray(Insets[] insetsArray) {

    }

    @SuppressWarnings("PointlessBooleanExpression")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WindowInsetsImpl)) return false;
        WindowInsetsImpl that = (WindowInsetsImpl) o;
        // Compares through overridable getters, so impls of different subclasses with equal values
        // are equal. hashCode uses the same five values, which keeps it consistent with equals.
        return isRound() == that.isRound() &&
                isConsumed() == that.isConsumed() &&
                Objects.equals(getSystemWindowInsets(), that.getSystemWindowInsets()) &&
                Objects.equals(getTappableElementInsets(), that.getTappableElementInsets()) &&
                Objects.equals(getDisplayCutout(), that.getDisplayCutout());
    }

    @NonNull
    public Insets getRoundedCorner(int position) {
        return Insets.NONE;
    }

    /** The insets of the given types (WindowInsetsCompat.Type bits); here the same as getRoundedCorner. */
    @NonNull
    public Insets getInsets(int typeMask) {
        return getRoundedCorner(typeMask);
    }

    @NonNull
    public Insets getSystemGestureInsets() {
        return getSystemWindowInsets();
    }

    @NonNull
    public Insets getTappableElementInsets() {
        return Insets.NONE;
    }

    @Override
    public int hashCode() {
        return Objects.hash(isRound(), isConsumed(), getSystemWindowInsets(),
                getTappableElementInsets(), getDisplayCutout());
    }

    @NonNull
    public Insets getMandatorySystemGestureInsets() {
        return getSystemWindowInsets();
    }

    @NonNull
    public Insets getSystemWindowInsets() {
        return Insets.NONE;
    }

    @NonNull
    public Insets getWaterfallInsets() {
        return getSystemWindowInsets();
    }

    @NonNull
    public WindowInsetsCompat inset(final int left, final int top, final int right, final int bottom) {
        // Ignores the four amounts and always returns CONSUMED.
        return CONSUMED;
    }
}
