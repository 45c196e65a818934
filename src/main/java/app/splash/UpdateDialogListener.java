/*
 * Opens the update link from the splash update dialog. On click it sends an ACTION_VIEW intent
 * with the browsable category for the Check's URL to the fragment's context. The which argument is
 * ignored, so any button wired to this listener opens the link.
 */
package app.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.wellelin.medivi.fragments.splash.SplashFragment;
import com.wellelin.medivi.remote.data.Check;

import androidx.core.content.ContextCompat;

import util.Preconditions;

public final class UpdateDialogListener
        implements DialogInterface.OnClickListener {
    public final Check check;
    public final SplashFragment fragment;

    public UpdateDialogListener( final Check check, SplashFragment fragment) {
        this.check = check;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Preconditions.checkNotNullParameter(check, "$result");
        Preconditions.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(check.getUrl()));
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the button is pressed.
        ContextCompat.startActivity(fragment.requireContext(), intent, null);
    }
}
