/*
 * Inflates the post screen's layout with no parent and looks up its nine views by id once. The
 * post fragment gets typed fields for the image carousel, the texts, the rating, the three buttons
 * and the banner ad's frame.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import carousel.ImageCarousel;

import po.abia.libs.master.skins.R;

/** View binding of the post screen (fragment_rbx_post). */
public final class FragmentRbxPostBinding {
    public final View root;
    public final ImageCarousel images;
    public final TextView title;
    public final TextView description;
    public final TextView creator;
    public final RatingBar rating;
    /**
     * Typed as a TextView, not a Button. StartApp clicks it by its id.
     */
    public final TextView favoritesBtn;
    public final Button openBtn;
    public final Button backBtn;
    public final FrameLayout bannerAdContainer;

    /**
     * findViewById returns null for an id the layout lacks. A missing view therefore surfaces as a
     * NullPointerException at its first use, not here.
     */
    private FragmentRbxPostBinding(View root) {
        this.root = root;
        images = root.findViewById(R.id.images);
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
        creator = root.findViewById(R.id.creator);
        rating = root.findViewById(R.id.rating);
        favoritesBtn = root.findViewById(R.id.favoritesBtn);
        openBtn = root.findViewById(R.id.openBtn);
        backBtn = root.findViewById(R.id.backBtn);
        bannerAdContainer = root.findViewById(R.id.bannerAdContainer);
    }

    public static FragmentRbxPostBinding inflate(LayoutInflater inflater) {
        return new FragmentRbxPostBinding(inflater.inflate(R.layout.fragment_rbx_post, null, false));
    }
}
