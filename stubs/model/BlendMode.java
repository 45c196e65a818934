// Stands in for DivKit's DivBlendMode (also named model.TintMode in the bundled code): how a tint
// color mixes with an image.
package model;

import android.graphics.PorterDuff;

public enum BlendMode {
    SOURCE_IN(PorterDuff.Mode.SRC_IN), SOURCE_ATOP(PorterDuff.Mode.SRC_ATOP), DARKEN(PorterDuff.Mode.DARKEN),
    LIGHTEN(PorterDuff.Mode.LIGHTEN), MULTIPLY(PorterDuff.Mode.MULTIPLY), SCREEN(PorterDuff.Mode.SCREEN);

    public final PorterDuff.Mode mode;

    BlendMode(PorterDuff.Mode mode) {
        this.mode = mode;
    }
}
