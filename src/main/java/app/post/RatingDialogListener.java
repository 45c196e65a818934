/*
 * Click handler for two dialogs on the post screen; which constructor built it sets the type. Type
 * 0 handles a rating dialog. For a nonzero rating it dismisses the dialog, clears the shared
 * askForRating flag and saves it under rbxrating in the activity's private preferences. A rating
 * of 4 or more also starts an in-app review flow and gives the store intents to
 * ReviewFlowListener. Any other type dismisses its dialog and opens a URL, showing a toast when no
 * app can open it.
 */
package app.post;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.databinding.RatingDialogBinding;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.wellelin.medivi.fragments.post.RbxPostFragment;

import util.Preconditions;

import po.abia.libs.master.skins.R;

public final class RatingDialogListener implements View.OnClickListener {
	public final AlertDialog dialog;
	public final RbxPostFragment fragment;
	/**
	 * Holds the RatingDialogBinding for type 0 or the URL string for type 1; onClick casts it
	 * according to type.
	 */
	public final Object payload;
	public final int type;

	/** Whether opening a post asks for a rating: true until the user rates (read back from rbxrating). */
	public static boolean askForRating = true;
	
	public RatingDialogListener(RatingDialogBinding dialogBinding, AlertDialog dialog, RbxPostFragment fragment) {
		type = 0;
		this.payload = dialogBinding;
		this.dialog = dialog;
		this.fragment = fragment;
	}
	public RatingDialogListener(AlertDialog dialog, RbxPostFragment fragment, String requireUrl) {
		type = 1;
		this.dialog = dialog;
		this.fragment = fragment;
		this.payload = requireUrl;
	}
	
	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:{
				Preconditions.checkParameter((RatingDialogBinding) payload, "$dialogBinding");
				Preconditions.checkParameter(fragment, "this$0");
				RatingDialogBinding dialogBinding = (RatingDialogBinding) payload;
				// The rating is truncated to int, so a rating below 1.0, such as 0.5, counts as
				// zero. The dialog then stays open and nothing is saved.
				if((int) dialogBinding.ratingBar.getRating() != 0) {
					dialog.dismiss();
					Activity activity = fragment.requireActivity();
					Preconditions.checkValue(activity, "requireActivity(...)");
					// The static flag is set first so the in-memory value and the stored value
					// both become false.
					askForRating = false;
					SharedPreferences.Editor edit = activity.getPreferences(Context.MODE_PRIVATE).edit();
					edit.putBoolean("rbxrating", askForRating);
					edit.apply();
					// The unrounded rating is compared here, so 3.5 skips the review while 4.0
					// starts it.
					if (dialogBinding.ratingBar.getRating() >= 4.0F) {
						Context context = fragment.requireContext();
						// The wrapper activity is enabled before the review request, the app kept
						// alive.
						context.getPackageManager().setComponentEnabledSetting(
								new ComponentName(context.getPackageName(),
								"com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
								PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
						Context contextRef = context.getApplicationContext();
						// Falls back to the given context when no application context is returned.
						if (contextRef == null) contextRef = context;
						ReviewManager manager = ReviewManagerFactory.create(contextRef);
						// Both store intents are built before the review request and handed, with
						// the manager, to ReviewFlowListener.
						Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.requireActivity().getPackageName()));
						Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.requireActivity().getPackageName()));
						ReviewFlowListener listener = new ReviewFlowListener(manager, fragment, marketIntent, fallbackIntent);
						manager.requestReviewFlow().addOnCompleteListener(listener);
					}
				}
				break;
			}
			// Any type other than 0 treats payload as a URL.
			default:{
				Preconditions.checkParameter(fragment, "this$0");
				Preconditions.checkParameter((String) payload, "$url");
				dialog.dismiss();
				try {
					fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) payload)));
				} catch (ActivityNotFoundException e) {
					Toast.makeText(fragment.requireContext(), fragment.getString(R.string.browser_not_found_error), Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
