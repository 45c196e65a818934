/*
 * Constant state for CompatRippleDrawable that holds a MaterialShapeDrawable and a mutated flag;
 * each newDrawable call wraps a copy of this state.
 */
package ui.drawable;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class DrawableConstantState extends Drawable.ConstantState {
    public MaterialShapeDrawable drawable;
    public boolean mutated;

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new CompatRippleDrawable(new DrawableConstantState(this));
    }

    public DrawableConstantState(DrawableConstantState original) {
        // Takes a new drawable from the original's constant state instead of sharing its instance,
        // so original.drawable must not be null.
        this.drawable = (MaterialShapeDrawable) original.drawable.getConstantState().newDrawable();
        this.mutated = original.mutated;
    }

    public DrawableConstantState() {}
}
