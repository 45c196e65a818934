// Stands in for DivKit's Scale transition: a view grows from (shrinks to) scale times its size.
package layout;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

public final class ScaleTransition extends Visibility {
    public final float scale;

    public ScaleTransition(float scale) {
        this.scale = scale;
    }

    @Override
    public Animator onAppear(ViewGroup root, View view, TransitionValues start, TransitionValues end) {
        return scale(view, scale, 1f);
    }

    @Override
    public Animator onDisappear(ViewGroup root, View view, TransitionValues start, TransitionValues end) {
        return scale(view, 1f, scale);
    }

    /**
     * Scales around the view's current pivot (its centre unless set elsewhere), whereas DivKit's
     * Scale also takes pivot fractions.
     */
    private static Animator scale(View view, float from, float to) {
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to), PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
    }
}
