// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics and a few other Kotlin and kotlinx
// helpers that the bundled libraries inlined into one class. The first-commit files call it as
// util.Preconditions (the fullest name); checks.Preconditions, common.Preconditions and
// core.Preconditions were the same class under other names, and their callers import this one.
package util;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Preconditions {
    private Preconditions() {
    }

    /** Throws a NullPointerException naming the parameter when value is null. */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }

    /** Throws a NullPointerException naming the expression when a platform value is null. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areSame(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Rethrows the exception that a resumed coroutine result carries. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** kotlinx's launch with its defaults: mask bit 1 drops the context, bit 2 the start mode. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    /** kotlinx's DispatchedTask modes 1 (cancellable) and 2 (cancellable, reusable). */
    public static boolean isCancellableMode(int mode) {
        return mode == 1 || mode == 2;
    }

    /** The image-carousel library's loader: the item's image into the view, via Coil. */
    public static void bindThumbnail(android.widget.ImageView view, model.ThumbnailItem item, android.graphics.drawable.Drawable placeholder) {
        coil.Coil.imageLoader(view.getContext()).enqueue(new coil.request.ImageRequest.Builder(view.getContext())
                .data(item.imageUrl).placeholder(placeholder).target(view).build());
    }
}
