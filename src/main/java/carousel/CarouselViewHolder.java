/*
 * Holds an item view together with its ItemCarouselBinding, whose root becomes the RecyclerView
 * item view and whose img the adapter fills.
 */
package carousel;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemCarouselBinding;
import androidx.viewbinding.ViewBinding;

public final class CarouselViewHolder extends RecyclerView.ViewHolder
{
	public final ViewBinding binding;

	public CarouselViewHolder(ItemCarouselBinding binding)
	{
		super(binding.root);

		this.binding = binding;
	}
}
