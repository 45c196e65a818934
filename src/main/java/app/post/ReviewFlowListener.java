package app.post;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.wellelin.medivi.fragments.post.RbxPostFragment;

/**
 * The result of the in-app review request: a granted request starts the review; otherwise the
 * app's store page opens, in the store app, or in the browser when there is no store app.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final RbxPostFragment fragment;
    public final Intent marketIntent;
    public final Intent fallbackIntent;

    public ReviewFlowListener(ReviewManager manager, RbxPostFragment fragment, Intent marketIntent, Intent fallbackIntent) {
        this.manager = manager;
        this.fragment = fragment;
        this.marketIntent = marketIntent;
        this.fallbackIntent = fallbackIntent;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            manager.launchReviewFlow(fragment.requireActivity(), task.getResult());
            return;
        }
        try {
            fragment.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(fallbackIntent);
        }
    }
}
