/*
 * One-shot layout listener: once a SHOWCASE item has been laid out, it replaces the RecyclerView
 * decoration at index 0 with a CarouselDecoration sized from that item, then unregisters itself.
 */
package carousel;

import android.view.ViewTreeObserver;

import model.CarouselGravity;
import decoration.CarouselDecoration;

public final class DecorationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	public final CarouselAdapter carousel;
	public final CarouselViewHolder holder;

	public DecorationLayoutListener(CarouselAdapter carousel, CarouselViewHolder holder)
	{
		this.carousel = carousel;
		this.holder = holder;
	}

	@Override
	public final void onGlobalLayout()
	{
		if (carousel.recyclerView.getItemDecorationCount() > 0)
		{
			carousel.recyclerView.removeItemDecorationAt(0);
		}

		// START gravity gets 0; any other gravity uses the item's measured width, which is only
		// known after layout.
		int firstItemWidth = carousel.carouselGravity == CarouselGravity.START?
			0:
			holder.itemView.getWidth();

		carousel.recyclerView.addItemDecoration(new CarouselDecoration(firstItemWidth), 0);
		holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
