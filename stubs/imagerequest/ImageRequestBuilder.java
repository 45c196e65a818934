// Stands in for Coil's ImageRequest.Builder as the bundled code inlined it: the request's fields
// are set directly, then build() makes the real Coil request.
package imagerequest;

import android.content.Context;
import android.graphics.drawable.Drawable;

import coil.request.ImageRequest;
import coil.target.Target;

public final class ImageRequestBuilder {
    public final Context context;
    public Object data;
    public Target target;
    public Drawable placeholder;
    public Drawable error;
    public Drawable fallback;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public ImageRequest build() {
        return new ImageRequest.Builder(context).data(data).target(target)
                .placeholder(placeholder).error(error).fallback(fallback).build();
    }
}
