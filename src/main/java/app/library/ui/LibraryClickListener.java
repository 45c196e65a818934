/*
 * Handles clicks on one library row. It holds the adapter and post captured at bind time and
 * passes the post to the adapter's onItemClick.
 */
package app.library.ui;

import android.view.View;

import com.wellelin.medivi.remote.data.RbxPost;

import util.Preconditions;

public final class LibraryClickListener implements View.OnClickListener {
    /**
     * The adapter passes 0 for the row root and 1 for the open button. Any value other than 0
     * takes the default branch.
     */
    public final int kind;
    public final LibraryAdapter adapter;
    public final RbxPost post;

    public LibraryClickListener(LibraryAdapter adapter, RbxPost post, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.post = post;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // 0 is the whole row, 1 the open button; both hand the post to the adapter's callback
        switch (this.kind) {
            // Both branches run the same checks and the same call, so the row and the button
            // behave the same.
            case 0:
                {
                    Preconditions.checkNotNullParameter(this.adapter, "this$0");
                    Preconditions.checkNotNull(this.post);
                    this.adapter.onItemClick.invoke(this.post);
                    return;
                }
            default:
                {
                    Preconditions.checkNotNullParameter(this.adapter, "this$0");
                    Preconditions.checkNotNull(this.post);
                    this.adapter.onItemClick.invoke(this.post);
                    return;
                }
        }
    }
}
