// Stand-in for the image-carousel library's generated view binding of R.layout.item_carousel,
// whose root is the item's ImageView.
package databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemCarouselBinding implements ViewBinding {
    public final ImageView root;
    public final ImageView img;

    public ItemCarouselBinding(ImageView root, ImageView img) {
        this.root = root;
        this.img = img;
    }

    @Override
    public ImageView getRoot() {
        return root;
    }
}
