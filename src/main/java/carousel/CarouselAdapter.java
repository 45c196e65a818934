/*
 * Binds a list of ThumbnailItem images into RecyclerView item views. onCreateViewHolder inflates
 * item_carousel, whose root is an ImageView, and wraps it in a binding. onBindViewHolder maps the
 * adapter position through getDataPosition and fetches the item with getItem. It then sets the
 * scale type and the thumbnail, and for SHOWCASE carousels it may widen the item and registers a
 * DecorationLayoutListener. getDataPosition, getItem and getItemCount are the hooks
 * InfiniteCarouselAdapter overrides to repeat the list.
 */
package carousel;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import util.Preconditions;
import po.abia.libs.master.skins.R;
import databinding.ItemCarouselBinding;
import model.CarouselGravity;
import model.CarouselType;
import model.ThumbnailItem;
import androidx.viewbinding.ViewBinding;

public class CarouselAdapter extends RecyclerView.Adapter<CarouselViewHolder>
{
	/**
	 * Read for its width when widening showcase items, and by DecorationLayoutListener to swap its
	 * first item decoration.
	 */
	public final RecyclerView recyclerView;
	public final CarouselType carouselType;
	public final CarouselGravity carouselGravity;
	public final boolean scaleToFit;
	public final ImageView.ScaleType imageScaleType;
	public final Drawable placeholder;
	/**
	 * Starts empty; getItem casts each entry to ThumbnailItem, so only ThumbnailItem objects may
	 * be stored here.
	 */
	public final ArrayList items;

	public CarouselAdapter(
		RecyclerView recyclerView,
		CarouselType carouselType,
		CarouselGravity carouselGravity,
		boolean scaleToFit,
		ImageView.ScaleType imageScaleType,
		Drawable placeholder
	)
	{
		Preconditions.checkNotNullParameter(carouselType, "carouselType");
		Preconditions.checkNotNullParameter(carouselGravity, "carouselGravity");
		Preconditions.checkNotNullParameter(imageScaleType, "imageScaleType");

		this.recyclerView = recyclerView;
		this.carouselType = carouselType;
		this.carouselGravity = carouselGravity;
		this.scaleToFit = scaleToFit;
		this.imageScaleType = imageScaleType;
		this.placeholder = placeholder;
		this.items = new ArrayList();
	}

	/**
	 * A position at or past the end of the list yields null, and onBindViewHolder then leaves the
	 * holder untouched.
	 */
	public ThumbnailItem getItem(int position)
	{
		return
			position < items.size()?
			(ThumbnailItem)items.get(position):
			null;
	}

	/**
	 * Identity mapping here; subclasses override it to turn an adapter position into an index into
	 * items.
	 */
	public int getDataPosition(int position)
	{
		return position;
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	@Override
	public final void onBindViewHolder(CarouselViewHolder holder, int position)
	{
		Preconditions.checkNotNullParameter(holder, "holder");

		ThumbnailItem item = getItem(getDataPosition(position));

		if (item != null)
		{
			if (scaleToFit && carouselType == CarouselType.SHOWCASE)
			{
				// The width is zero until the RecyclerView has been laid out, so no item qualifies
				// for widening before then.
				int parentWidth = recyclerView.getWidth();

				// widen items that take at most half of the carousel
				if (holder.itemView.getLayoutParams().width >= 0 && holder.itemView.getLayoutParams().width * 2 <= parentWidth)
				{
					holder.itemView.getLayoutParams().width = parentWidth / 2 + 1;
				}
			}

			ViewBinding binding = holder.binding;

			if (binding instanceof ItemCarouselBinding)
			{
				((ItemCarouselBinding)binding).img.setScaleType(imageScaleType);

				ImageView img = ((ItemCarouselBinding)binding).img;

				if (placeholder != null)
				{
					Preconditions.checkNotNullExpressionValue(img, "holder.binding.img");
					Preconditions.bindThumbnail(img, item, placeholder);
				}
				else
				{
					Preconditions.checkNotNullExpressionValue(img, "holder.binding.img");
					Preconditions.bindThumbnail(img, item, null);
				}
			}

			// A new listener is added on every bind; each one unregisters itself after its first
			// layout pass.
			if (carouselType == CarouselType.SHOWCASE)
			{
				holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new DecorationLayoutListener(this, holder));
			}
		}
	}

	@Override
	public final CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		Preconditions.checkNotNullParameter(parent, "parent");

		// attachToRoot is false because RecyclerView attaches the item view itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carousel, parent, false);

		if (view == null)
		{
			throw new NullPointerException("rootView");
		}

		// The layout's root view is the ImageView, so the same view is passed as both the root and
		// img of the binding.
		ImageView imageView = (ImageView)view;
		ItemCarouselBinding binding = new ItemCarouselBinding(imageView, imageView);

		return new CarouselViewHolder(binding);
	}
}
