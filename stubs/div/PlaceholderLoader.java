// Stands in for DivKit's DivPlaceholderLoader: while an image loads, the view shows the preview
// (a Base64 image, handed to onSetPreview as a BitmapResult) or else the placeholder colour (to
// onSetPlaceholder).
package div;

import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;

import binders.ImageCallback;

import errors.ErrorCollector;

import loading.BitmapResult;

import kotlin.jvm.functions.Function1;

import widgets.ImageWidget;

public class PlaceholderLoader {
    public void load(ImageWidget view, ErrorCollector errors, String preview, int placeholderColor, boolean synchronous,
            ImageCallback onSetPlaceholder, Function1 onSetPreview) {
        if (preview != null) {
            try {
                byte[] bytes = Base64.decode(preview, Base64.DEFAULT);
                onSetPreview.invoke(new BitmapResult(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)));
                return;
            } catch (IllegalArgumentException e) {
                errors.collect(e);
            }
        }
        onSetPlaceholder.invoke(new ColorDrawable(placeholderColor));
    }
}
