// Stands in for DivKit's Slide transition: a view slides in from (out to) an edge, by distance
// pixels or, when null, by its own size.
package layout;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

import app.json.parse.SlideEdge;

public final class SlideTransition extends Visibility {
    public final SlideEdge edge;
    public final Float distance;

    public SlideTransition(SlideEdge edge, Float distance) {
        this.edge = edge;
        this.distance = distance;
    }

    @Override
    public Animator onAppear(ViewGroup root, View view, TransitionValues start, TransitionValues end) {
        return slide(view, offset(view), 0f);
    }

    @Override
    public Animator onDisappear(ViewGroup root, View view, TransitionValues start, TransitionValues end) {
        return slide(view, 0f, offset(view));
    }

    private float offset(View view) {
        boolean horizontal = edge == SlideEdge.LEFT || edge == SlideEdge.RIGHT;
        float size = distance != null ? distance : horizontal ? view.getWidth() : view.getHeight();
        return edge == SlideEdge.LEFT || edge == SlideEdge.TOP ? -size : size;
    }

    private Animator slide(View view, float from, float to) {
        boolean horizontal = edge == SlideEdge.LEFT || edge == SlideEdge.RIGHT;
        return ObjectAnimator.ofFloat(view, horizontal ? View.TRANSLATION_X : View.TRANSLATION_Y, from, to);
    }
}
