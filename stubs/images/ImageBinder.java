// Stands in for DivKit's DivImageBinder image helpers (app.binding.MultiBinder kind 14 holds the
// same role): filters and tint of a loaded image.
package images;

import android.graphics.PorterDuff;

import java.util.List;

import app.core.BindingContext;
import model.BlendMode;
import widgets.ImageWidget;

public final class ImageBinder {
    private ImageBinder() {
    }

    /** Shows the unfiltered bitmap (DivKit's blur and mirror filters are not reproduced). */
    public static void applyFilters(ImageWidget view, BindingContext context, List<?> filters) {
        view.setImageBitmap(view.currentBitmapWithoutFilters);
    }

    /** A null color clears the tint. */
    public static void applyTint(ImageWidget view, Integer color, BlendMode mode) {
        if (color == null) {
            view.clearColorFilter();
        } else {
            view.setColorFilter(color, mode == null ? PorterDuff.Mode.SRC_IN : mode.mode);
        }
    }
}
