package app.splash;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import accessibility.TimeoutHelper;

import androidx.appcompat.app.k_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.SplashBinding;

import callbacks.RequestCallback;
import callbacks.RequestListener;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.wellelin.medivi.fragments.splash.SplashFragment;
import com.wellelin.medivi.remote.data.Check;

import json.Serializer;

import org.json.JSONObject;

import po.abia.libs.master.skins.R;

import snackbar.RuntimeComponent;
import snackbar.SnackbarCallback;
import snackbar.SnackbarQueue;
import snackbar.SnackbarRecord;

import util.Preconditions;

/**
 * Handles the splash check request: on a load error it shows a snackbar over the fragment, and on
 * a check result it either lets the fragment proceed or offers an update.
 */
public final class SplashCheckCallback
        implements RequestCallback, RequestListener {
    public final SplashFragment fragment;

    public SplashCheckCallback( SplashFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing unless the fragment is visible, so a result that arrives after the fragment is
     * hidden shows no message.
     */
    @Override
    public final void  showLoadingError() {
        SplashFragment fragment = this.fragment;
        int initMarker = SplashFragment.INIT_MARKER;
        Preconditions.checkNotNullParameter(fragment, "this$0");
        if (fragment.isVisible()) {
            View view = ((SplashBinding) fragment.binding.getValue()).root;
            String message = fragment.getString(R.string.content_loading_error);
            int[] styleAttrs = RuntimeComponent.STYLE_ATTRS;
            // Walk up to a CoordinatorLayout or the content frame, remembering the nearest FrameLayout as fallback
            ViewGroup group = null;
            while (true) {
                if (view instanceof CoordinatorLayout
                        || (view instanceof FrameLayout && view.getId() == android.R.id.content)) {
                    group = (ViewGroup) view;
                    break;
                }
                if (view instanceof FrameLayout) {
                    group = (ViewGroup) view;
                }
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
            // No FrameLayout or CoordinatorLayout was found above the root view, so there is
            // nowhere to attach the message.
            if (group == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context = group.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray array = context.obtainStyledAttributes(styleAttrs);
            // -1 is the fallback when a style attribute is not set. The mtrl layout is used only
            // when both attributes resolve; otherwise the design layout is inflated.
            int buttonStyle = array.getResourceId(0, -1);
            int textStyle = array.getResourceId(1, -1);
            array.recycle();
            SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(buttonStyle != -1
                    && textStyle != -1 ? R.layout.mtrl_layout_snackbar_include
                    : R.layout.design_layout_snackbar_include, group, false);
            RuntimeComponent snackbar = new RuntimeComponent(context, group, layout, layout);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(message);
            snackbar.duration = -1;
            SnackbarQueue queue = SnackbarQueue.getInstance();
            int duration = snackbar.duration;
            // A duration of -2 is passed through unchanged. Any other duration is adjusted through
            // the accessibility service on API 29 and above.
            if (duration != -2 && Build.VERSION.SDK_INT >= 29) {
                duration = TimeoutHelper.recommendedTimeout(snackbar.accessibilityManager, duration);
            }
            SnackbarCallback callback = snackbar.managerCallback;
            // Every read and write of current and next happens under queue.lock, so the queue
            // stays consistent across threads.
            synchronized (queue.lock) {
                if (queue.isCurrent(callback)) {
                    // Already showing: only restart its timeout with the new duration
                    SnackbarRecord current = queue.current;
                    current.duration = duration;
                    queue.handler.removeCallbacksAndMessages(current);
                    queue.scheduleTimeout(queue.current);
                } else {
                    SnackbarRecord next = queue.next;
                    // If the pending record already belongs to this callback, only its duration is
                    // updated, so the same message is never queued twice.
                    if (next != null && callback != null && next.callbackRef.get() == callback) {
                        queue.next.duration = duration;
                    } else {
                        queue.next = new SnackbarRecord(duration, callback);
                    }
                    SnackbarRecord current = queue.current;
                    // With no current record, or when cancelling the current one returns false,
                    // the slot is cleared and next is shown at once. Otherwise next stays queued.
                    if (current == null || !queue.cancelLocked(current, 4)) {
                        queue.current = null;
                        queue.showNextLocked();
                    }
                }
            }
        }
    }


    /**
     * Parses the check response. The app proceeds when the status is true or no URL is given. Only
     * a failed status with a URL shows the update dialog.
     */
    @Override
    public final void  onCheckResult( Object json) {
        JSONObject jsonObject = (JSONObject) json;
        int initMarker = SplashFragment.INIT_MARKER;
        SplashFragment fragment = this.fragment;
        Preconditions.checkNotNullParameter(fragment, "this$0");
        Serializer serializer = new Serializer();
        String string = jsonObject.toString();
        // The JSONObject is converted to text and parsed again into Check.
        Object parsed = serializer.fromJson(Check.class, string);
        Preconditions.checkNotNullExpressionValue(parsed, "fromJson(...)");
        final Check check = (Check) parsed;
        if (check.getStatus()) {
            fragment.proceed();
            return;
        }
        String url = check.getUrl();
        // With no URL there is nothing to open, so startup continues rather than stopping at a
        // dialog.
        if (url == null || url.length() == 0) {
            fragment.proceed();
            return;
        }
        k_2 builder = new k_2(fragment.requireContext());
        String title = fragment.getString(R.string.update_app);
        androidx.appcompat.app.g_2 params = (androidx.appcompat.app.g_2) builder.c;
        params.d = title;
        String okText = fragment.getResources().getString(R.string.ok_load);
        // The listener holds the check so that a click opens the same URL that was tested here.
        UpdateDialogListener listener = new UpdateDialogListener(check, fragment);
        params.f = okText;
        params.g = listener;
        builder.f().show();
    }
}
