/*
 * Holds one favorites row: the view binding, whose root becomes the item view, and the adapter
 * that created it, used to wire clicks.
 */
package app.library.ui;

import androidx.recyclerview.widget.RecyclerView;

import bindings.FavoriteItemBinding;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public final FavoritesAdapter adapter;
    public final FavoriteItemBinding binding;

    public FavoriteViewHolder(FavoritesAdapter adapter, FavoriteItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
