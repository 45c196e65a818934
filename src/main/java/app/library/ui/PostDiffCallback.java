/*
 * Tells DiffUtil how to compare posts: an equal id means the same row, and equality of contents
 * decides whether that row is rebound.
 */
package app.library.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.wellelin.medivi.remote.data.RbxPost;

import util.Preconditions;

public final class PostDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        RbxPost oldItem = (RbxPost) oldObject;
        RbxPost newItem = (RbxPost) newObject;
        return Preconditions.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        RbxPost oldItem = (RbxPost) oldObject;
        RbxPost newItem = (RbxPost) newObject;
        // Posts with equal ids count as one item that was kept or updated, not removed and
        // reinserted.
        return oldItem.getId() == newItem.getId();
    }
}
