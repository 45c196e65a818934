/*
 * Builds a RippleDrawable that has no content, is masked to an oval and is tinted with the theme's
 * colorControlHighlight.
 */
package ui.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import com.google.android.material.resources.MaterialAttributes;

import po.abia.libs.master.skins.R;

public abstract class RippleDrawableFactory {
    public static Drawable createRipple(int inset, Context context) {
        return buildRipple(context, inset);
    }

    private static Drawable buildRipple(@NonNull Context context, int inset) {
        GradientDrawable baseDrawable = new GradientDrawable();
        baseDrawable.setColor(0xFFFFFFFF);
        baseDrawable.setShape(GradientDrawable.OVAL);
        // The oval is opaque white and inset by inset pixels on every side, so the ripple is drawn
        // only inside the oval.
        Drawable mask = new InsetDrawable(baseDrawable, inset, inset, inset, inset);
        ColorStateList fallback = ColorStateList.valueOf(Color.TRANSPARENT);

        ColorStateList tint = null;
        TypedValue typedValue = MaterialAttributes.resolve(context, R.attr.colorControlHighlight);
        if (typedValue != null) {
            // A resource id points to a color or color state list resource; otherwise the
            // attribute holds a raw color in data. If the attribute does not resolve, or the
            // resource lookup returns null, the ripple falls back to transparent.
            if (typedValue.resourceId != 0) tint = ContextCompat.getColorStateList(context, typedValue.resourceId);
            else tint = ColorStateList.valueOf(typedValue.data);
        }

        ColorStateList colorStateList = tint != null ? tint : fallback;
        return new RippleDrawable(colorStateList, null, mask);
    }
}
