/*
 * Shows posts in a RecyclerView through ListAdapter, which keeps the current list and uses
 * PostDiffCallback to work out row changes when a new list is submitted. Each row shows a
 * thumbnail, name, creator line, favorite indicator, rating and an open button. onCreateViewHolder
 * inflates the row and collects its six child views into a binding. onBindViewHolder reads the
 * post for the position and fills those views. Clicks on the row and on the open button both pass
 * the bound post to onItemClick through LibraryClickListener.
 */
package app.library.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import functions.BooleanCallback;

import com.google.android.material.imageview.ShapeableImageView;
import com.wellelin.medivi.remote.data.RbxPost;

import androidx.viewbinding.ViewBindings;

import coil.ImageLoader;
import imageloading.ImageLoaders;

import util.Preconditions;

import po.abia.libs.master.skins.R;

import callbacks.ItemClickCallback;

import imagerequest.ImageRequestBuilder;

import coil.target.ImageViewTarget;

import bindings.LibraryItemBinding;

public final class LibraryAdapter extends ListAdapter {
    public final BooleanCallback onItemClick;

    public LibraryAdapter(ItemClickCallback itemClickCallback) {
        // The diff callback identifies rows by post id and compares their contents by equality.
        super(new PostDiffCallback());
        this.onItemClick = itemClickCallback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LibraryViewHolder lVHolder = (LibraryViewHolder) holder;
        Preconditions.checkNotNullParameter(lVHolder, "holder");
        // Reads from ListAdapter's current list through the holder's adapter. That is this
        // adapter, because onCreateViewHolder passes this.
        RbxPost post = (RbxPost) lVHolder.adapter.getItem(i);
        // Only the first thumbnail is requested. With an empty list the image view keeps whatever
        // it showed before.
        if (!post.getThumbnails().isEmpty()) {
            ShapeableImageView image = lVHolder.binding.image;
            Preconditions.checkNotNullExpressionValue(image, "image");
            Object thumbUri = post.getThumbnails().get(0);
            ImageLoader imageLoader = ImageLoaders.get(image.getContext());
            ImageRequestBuilder builder = new ImageRequestBuilder(image.getContext());
            builder.data = thumbUri;
            builder.target = new ImageViewTarget(image);
            // All three fallback drawables are null, so Coil shows none of them.
            builder.placeholder = null;
            builder.error = null;
            builder.fallback = null;
            imageLoader.enqueue(builder.build());
        }
        lVHolder.binding.title.setText(post.getName());
        String string = lVHolder.binding.root.getContext().getString(R.string.creator, post.getCreator_name());
        lVHolder.binding.creator.setText(string);
        // An invisible indicator keeps its space, so the row layout does not shift between
        // favorite and non-favorite posts.
        if (post.getFavorite()) {
            lVHolder.binding.favoriteIndicator.setVisibility(View.VISIBLE);
        } else {
            lVHolder.binding.favoriteIndicator.setVisibility(View.INVISIBLE);
        }
        // The post's rating goes straight to the RatingBar with no scaling.
        lVHolder.binding.rating.setRating(post.getRating());
        // A fresh listener on every bind ties the click to the post now shown, because holders are
        // reused for other positions.
        lVHolder.binding.root.setOnClickListener(new LibraryClickListener(lVHolder.adapter, post, 0));
        lVHolder.binding.openBtn.setOnClickListener(new LibraryClickListener(lVHolder.adapter, post, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row gets its layout params.
        View inflate = from.inflate(R.layout.library_recyclers, parent, false);
        // id follows the lookup in progress, so the exception names the first missing child. For
        // example, if rating is absent, the message names R.id.rating.
        int id = R.id.creator;
        TextView creator = ViewBindings.findChildViewById(inflate, R.id.creator);
        if (creator != null) {
            id = R.id.favoriteIndicator;
            ImageView favoriteIndicator = ViewBindings.findChildViewById(inflate, R.id.favoriteIndicator);
            if (favoriteIndicator != null) {
                id = R.id.image;
                ShapeableImageView image = ViewBindings.findChildViewById(inflate, R.id.image);
                if (image != null) {
                    id = R.id.openBtn;
                    AppCompatButton openBtn = ViewBindings.findChildViewById(inflate, R.id.openBtn);
                    if (openBtn != null) {
                        id = R.id.rating;
                        RatingBar rating = ViewBindings.findChildViewById(inflate, R.id.rating);
                        if (rating != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(inflate, R.id.title);
                            if (title != null) {
                                return new LibraryViewHolder(this, new LibraryItemBinding((ConstraintLayout) inflate, creator, favoriteIndicator, image, openBtn, rating, title));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
