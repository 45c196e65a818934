/*
 * Holds the seven views of one list row exactly as they are passed in. It does no inflation or
 * lookup of its own, so the caller's lookups fix what each field points at, including the
 * favourite mark and the star rating.
 */
package bindings;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/** View binding of a list row (library_recyclers); LibraryAdapter looks its views up. */
public final class LibraryItemBinding {
    public final ConstraintLayout root;
    public final TextView creator;
    /**
     * StartApp prints a row as favourite when it finds a visible view with the favoriteIndicator
     * id, instead of printing it as an image.
     */
    public final ImageView favoriteIndicator;
    public final ShapeableImageView image;
    public final AppCompatButton openBtn;
    public final RatingBar rating;
    public final TextView title;

    /**
     * creator and title share a type, so swapping those two arguments still compiles and shows
     * each text in the other's place.
     */
    public LibraryItemBinding(ConstraintLayout root, TextView creator, ImageView favoriteIndicator,
            ShapeableImageView image, AppCompatButton openBtn, RatingBar rating, TextView title) {
        this.root = root;
        this.creator = creator;
        this.favoriteIndicator = favoriteIndicator;
        this.image = image;
        this.openBtn = openBtn;
        this.rating = rating;
        this.title = title;
    }
}
