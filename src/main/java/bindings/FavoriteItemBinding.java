/*
 * Holds the five views of one favourites row exactly as they are passed in. It inflates nothing
 * and checks nothing, so whatever builds it decides what each field points at.
 */
package bindings;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/** View binding of a favourites row (favorites_recyclers); FavoritesAdapter looks its views up. */
public final class FavoriteItemBinding {
    public final ConstraintLayout root;
    public final TextView creator;
    public final ShapeableImageView image;
    public final ImageButton openBtn;
    public final TextView title;

    /**
     * creator and title are both TextViews, so swapping those two arguments still compiles and
     * shows each text in the other's place.
     */
    public FavoriteItemBinding(ConstraintLayout root, TextView creator, ShapeableImageView image,
            ImageButton openBtn, TextView title) {
        this.root = root;
        this.creator = creator;
        this.image = image;
        this.openBtn = openBtn;
        this.title = title;
    }
}
