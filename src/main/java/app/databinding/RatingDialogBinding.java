/*
 * Inflates the rating prompt's layout with no parent and looks up its rating bar and rate button
 * once. PostProvider then uses the root as an AlertDialog's view and puts its listener on the
 * button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import po.abia.libs.master.skins.R;

/** View binding of the rating prompt (rating_dialog). */
public final class RatingDialogBinding {
    public final View root;
    public final RatingBar ratingBar;
    public final Button rateBtn;

    private RatingDialogBinding(View root) {
        this.root = root;
        ratingBar = root.findViewById(R.id.ratingBar);
        rateBtn = root.findViewById(R.id.rateBtn);
    }

    public static RatingDialogBinding inflate(LayoutInflater inflater) {
        return new RatingDialogBinding(inflater.inflate(R.layout.rating_dialog, null, false));
    }
}
