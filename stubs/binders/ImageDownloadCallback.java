// Stands in for DivKit's DivImageBinder download callback: what an image load reports back to
// (the view, the binder and the image model being bound). DivKit's image loading is not rebuilt.
package binders;

import android.net.Uri;

import app.binding.MultiBinder;
import app.core.BindingContext;
import app.view.DivView;

import expression.ExpressionResolver;

import model.DivImage;

import widgets.ImageWidget;

public final class ImageDownloadCallback {
    public final ImageWidget view;
    public final MultiBinder binder;
    public final BindingContext context;
    public final DivImage divImage;
    public final ExpressionResolver resolver;
    public final Uri imageUrl;
    public final DivView divView;

    public ImageDownloadCallback(ImageWidget view, MultiBinder binder, BindingContext context, DivImage divImage,
            ExpressionResolver resolver, Uri imageUrl, DivView divView) {
        this.view = view;
        this.binder = binder;
        this.context = context;
        this.divImage = divImage;
        this.resolver = resolver;
        this.imageUrl = imageUrl;
        this.divView = divView;
    }
}
