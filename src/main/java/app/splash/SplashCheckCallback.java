/*
 * Reports the outcome of a splash-screen check request to a SplashFragment. On a loading error it
 * shows a short Snackbar. On a result it parses the JSON into a Check with Gson, then either lets
 * the fragment proceed or shows an update dialog. The dialog's positive button is an
 * UpdateDialogListener that opens the check's URL. Both callbacks act on the fragment passed to
 * the constructor.
 */
package app.splash;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.SplashBinding;

import callbacks.RequestCallback;
import callbacks.RequestListener;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.wellelin.medivi.fragments.splash.SplashFragment;
import com.wellelin.medivi.remote.data.Check;

import com.google.gson.Gson;

import org.json.JSONObject;

import po.abia.libs.master.skins.R;


import util.Preconditions;

public final class SplashCheckCallback
        implements RequestCallback, RequestListener {
    public final SplashFragment fragment;

    public SplashCheckCallback( SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void  showLoadingError() {
        Preconditions.checkNotNullParameter(fragment, "this$0");
        // The error is only shown while the fragment is visible. Otherwise it is dropped without
        // any message.
        if (fragment.isVisible()) {
            View view = ((SplashBinding) fragment.binding.getValue()).root;
            String message = fragment.getString(R.string.content_loading_error);
            // Walk up to a CoordinatorLayout or the content frame, remembering the nearest FrameLayout as fallback
            ViewGroup group = null;
            while (true) {
                if (view instanceof CoordinatorLayout
                        || (view instanceof FrameLayout && view.getId() == android.R.id.content)) {
                    group = (ViewGroup) view;
                    break;
                }
                // A FrameLayout that is not the content frame is kept as a fallback, but the walk
                // goes on, so a CoordinatorLayout or content frame higher up still wins.
                if (view instanceof FrameLayout) {
                    group = (ViewGroup) view;
                }
                // A parent that is not a View, such as the view hierarchy's root, ends the walk
                // with whatever fallback was found so far.
                if (view != null) {
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        view = (View) parent;
                    } else {
                        view = null;
                    }
                }
                if (view == null) {
                    break;
                }
            }
            // This is reached only when no FrameLayout or CoordinatorLayout exists anywhere from
            // the binding root upward. Snackbar.make needs such a parent to attach to.
            if (group == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Snackbar.make(group, message, Snackbar.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void  onCheckResult( Object json) {
        // The result must be a JSONObject, or the cast throws ClassCastException.
        JSONObject jsonObject = (JSONObject) json;
        Preconditions.checkNotNullParameter(fragment, "this$0");
        Gson serializer = new Gson();
        // Gson reads text here, so the object is serialized back to a string before being mapped
        // onto Check.
        String string = jsonObject.toString();
        final Check check = serializer.fromJson(string, Check.class);
        Preconditions.checkNotNullExpressionValue(check, "fromJson(...)");
        // A true status needs no update, so the fragment continues straight away.
        if (check.getStatus()) {
            fragment.proceed();
            return;
        }
        String url = check.getUrl();
        // A null or empty URL also continues. The dialog appears only when the status is false and
        // there is a link to open.
        if (url == null || url.length() == 0) {
            fragment.proceed();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        String title = fragment.getString(R.string.update_app);
        builder.setTitle(title);
        String okText = fragment.getResources().getString(R.string.ok_load);
        // Only a positive button is set. On this path nothing here calls proceed, so the splash
        // stays until the link is opened elsewhere.
        UpdateDialogListener listener = new UpdateDialogListener(check, fragment);
        builder.setPositiveButton(okText, listener);
        builder.create().show();
    }
}
