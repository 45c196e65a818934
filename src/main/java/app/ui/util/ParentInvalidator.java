/*
 * On every frame of the animation it listens to, redraws the parent of the containerView held by
 * the binding's target. That target must be an ActionBarContainerHolder or the cast fails.
 */
package app.ui.util;

import android.animation.ValueAnimator;
import android.view.View;

import app.core.DelegatingHandler;

public final class ParentInvalidator implements ValueAnimator.AnimatorUpdateListener {
    public final DelegatingHandler binding;
    public final View view;

    public ParentInvalidator(DelegatingHandler delegatingHandler, View view) {
        this.binding = delegatingHandler;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((View) ((androidx.appcompat.app.ActionBarContainerHolder) this.binding.target).containerView.getParent()).invalidate();
    }
}
