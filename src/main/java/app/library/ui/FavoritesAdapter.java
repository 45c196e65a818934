/*
 * Shows a list of posts in a RecyclerView, each row with a thumbnail, name, creator line and an
 * open button. onCreateViewHolder inflates the row layout and gathers its four child views into a
 * binding, and onBindViewHolder fills them from the post at the given position and attaches click
 * listeners. Both listeners go back through the holder's adapter to the onItemClick callback with
 * the bound post. The constructor stores the caller's list reference, and every count and bind
 * reads that same list.
 */
package app.library.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import functions.BooleanCallback;

import com.google.android.material.imageview.ShapeableImageView;
import com.wellelin.medivi.remote.data.RbxPost;

import androidx.viewbinding.ViewBindings;

import java.util.List;

import coil.ImageLoader;
import imageloading.ImageLoaders;

import util.Preconditions;

import po.abia.libs.master.skins.R;

import datastore.ActionLambda;

import imagerequest.ImageRequestBuilder;

import coil.target.ImageViewTarget;

import bindings.FavoriteItemBinding;

public final class FavoritesAdapter extends RecyclerView.Adapter {
    /**
     * Each element is cast to RbxPost in onBindViewHolder, and adapter positions index straight
     * into this list.
     */
    public final List items;
    public final BooleanCallback onItemClick;

    public FavoritesAdapter(List items, ActionLambda onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FavoriteViewHolder fVHolder = (FavoriteViewHolder) holder;
        Preconditions.checkNotNullParameter(fVHolder, "holder");
        RbxPost rbx = (RbxPost) this.items.get(i);
        Preconditions.checkNotNullParameter(rbx, "rbx");
        // Only the first thumbnail is loaded. With an empty list no request is made and the image
        // view keeps whatever it showed before.
        if (!rbx.getThumbnails().isEmpty()) {
            ShapeableImageView image = fVHolder.binding.image;
            Preconditions.checkNotNullExpressionValue(image, "image");
            Object thumbUri = rbx.getThumbnails().get(0);
            ImageLoader imageLoader = ImageLoaders.get(image.getContext());
            ImageRequestBuilder builder = new ImageRequestBuilder(image.getContext());
            builder.data = thumbUri;
            builder.target = new ImageViewTarget(image);
            // Placeholder, error and fallback drawables are all null, so none of them is shown
            // while loading or when no image results.
            builder.placeholder = null;
            builder.error = null;
            builder.fallback = null;
            imageLoader.enqueue(builder.build());
        }
        fVHolder.binding.title.setText(rbx.getName());
        // The creator string resource is formatted with the creator name as its argument.
        String string = fVHolder.binding.root.getContext().getString(R.string.creator, rbx.getCreator_name());
        fVHolder.binding.creator.setText(string);
        // A new listener on each bind ties the click to the post this reused holder now shows.
        fVHolder.binding.root.setOnClickListener(new FavoritesClickListener(fVHolder.adapter, rbx, 0));
        fVHolder.binding.openBtn.setOnClickListener(new FavoritesClickListener(fVHolder.adapter, rbx, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.favorites_recyclers, parent, false);
        // id always names the view being looked up, so the exception below names the first missing
        // child. For example, if image is absent, id is R.id.image when the chain stops.
        int id = R.id.creator;
        TextView creator = ViewBindings.findChildViewById(inflate, R.id.creator);
        if (creator != null) {
            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(inflate, R.id.image);
            if (image != null) {
                id = R.id.openBtn;
                ImageButton openBtn = ViewBindings.findChildViewById(inflate, R.id.openBtn);
                if (openBtn != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(inflate, R.id.title);
                    if (title != null) {
                        return new FavoriteViewHolder(this, new FavoriteItemBinding((ConstraintLayout) inflate, creator, image, openBtn, title));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
