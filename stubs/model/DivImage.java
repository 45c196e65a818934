// Stands in for DivKit's DivImage model (also named model.ImageModel in the bundled code): its
// filters and tint.
package model;

import java.util.List;

import expression.Expression;

public class DivImage {
    public List<?> filters;
    public Expression<Integer> tintColor;
    public Expression<BlendMode> tintMode;
    public Expression<Double> alpha;
    /** Null when the image appears without animation. */
    public AppearanceAnimation appearanceAnimation;
    public Expression<android.net.Uri> imageUrl;
    public Expression<Boolean> highPriorityPreview;
    /** Base64 preview image, or null. */
    public Expression<String> preview;
    public Expression<Integer> placeholderColor;
}
