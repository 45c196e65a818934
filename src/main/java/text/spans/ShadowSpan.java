/*
 * Draws text with the shadow from its ShadowParams by setting the paint's shadow layer. A null
 * paint is ignored.
 */
package text.spans;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle {
    public final ShadowParams params;

public ShadowSpan( ShadowParams params) {
        this.params = params;
        }

@Override
public void  updateDrawState(TextPaint textPaint) {
        if (textPaint != null) {
        ShadowParams params = this.params;
        // The paint takes radius first, then the offsets and color, unlike the constructor order.
        textPaint.setShadowLayer(params.radius, params.offsetX, params.offsetY, params.color);
        }
        }
}
