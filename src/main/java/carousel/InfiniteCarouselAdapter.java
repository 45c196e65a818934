/*
 * Makes the carousel look endless by reporting Integer.MAX_VALUE positions whenever items is
 * non-empty and wrapping each position back into the list with modulo; binding and layout come
 * unchanged from CarouselAdapter.
 */
package carousel;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import model.CarouselGravity;
import model.CarouselType;
import model.ThumbnailItem;

public final class InfiniteCarouselAdapter extends CarouselAdapter
{
	@Override
	public final int getItemCount()
	{
		return items.isEmpty()? 0: Integer.MAX_VALUE;
	}

	@Override
	public final int getDataPosition(int dataPosition)
	{
		// Example: with 3 items, position 7 maps to index 1; an empty list gives -1.
		return items.size() == 0? -1 /* RecyclerView.NO_POSITION */: dataPosition % items.size();
	}

	@Override
	public final ThumbnailItem getItem(int position)
	{
		// With an empty list, getItemCount is 0, so any non-negative position returns null before
		// the modulo could divide by zero.
		return
			position < getItemCount()?
			(ThumbnailItem)items.get(position % items.size()):
			null;
	}

	public InfiniteCarouselAdapter(
		RecyclerView recyclerView,
		CarouselType carouselType,
		CarouselGravity carouselGravity,
		boolean scaleToFit,
		ImageView.ScaleType imageScaleType,
		Drawable placeholder
	)
	{
		super(
			recyclerView,
			carouselType,
			carouselGravity,
			scaleToFit,
			imageScaleType,
			placeholder
		);
	}
}
