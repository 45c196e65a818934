/*
 * Holds one library row's binding, whose root is the item view, and the adapter used to read the
 * post and wire clicks at bind time.
 */
package app.library.ui;

import androidx.recyclerview.widget.RecyclerView;

import bindings.LibraryItemBinding;

public final class LibraryViewHolder extends RecyclerView.ViewHolder {
    public final LibraryAdapter adapter;
    public final LibraryItemBinding binding;

    public LibraryViewHolder(LibraryAdapter adapter, LibraryItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
