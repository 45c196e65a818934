/*
 * Handles clicks on one favorites row. It keeps the adapter and post captured at bind time and
 * passes the post to the adapter's onItemClick.
 */
package app.library.ui;

import android.view.View;

import com.wellelin.medivi.remote.data.RbxPost;

import util.Preconditions;

public final class FavoritesClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The adapter passes 0 for the row root and 1 for the open
     * button, and any value other than 0 takes the default branch.
     */
    public final int kind;
    public final FavoritesAdapter adapter;
    public final RbxPost post;

    public FavoritesClickListener(FavoritesAdapter adapter, RbxPost post, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.post = post;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // 0 is the whole row, 1 the open button; both hand the post to the adapter's callback
        switch (this.kind) {
            case 0:
                {
                    // Both branches run the same checks and the same call, so row and button
                    // clicks give the same result.
                    Preconditions.checkNotNullParameter(this.adapter, "this$0");
                    Preconditions.checkNotNullParameter(this.post, "$rbx");
                    this.adapter.onItemClick.invoke(this.post);
                    return;
                }
            default:
                {
                    Preconditions.checkNotNullParameter(this.adapter, "this$0");
                    Preconditions.checkNotNullParameter(this.post, "$rbx");
                    this.adapter.onItemClick.invoke(this.post);
                    return;
                }
        }
    }
}
