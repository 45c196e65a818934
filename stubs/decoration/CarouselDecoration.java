// Stand-in for the image-carousel library's item decoration: pads the first and the last item so
// that an item of the given width can sit in the middle of the carousel.
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CarouselDecoration extends RecyclerView.ItemDecoration {
    public final int itemWidth;

    public CarouselDecoration(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int side = itemWidth == 0 ? 0 : Math.max(0, (parent.getWidth() - itemWidth) / 2);
        outRect.left = position == 0 ? side : 0;
        outRect.right = position == state.getItemCount() - 1 ? side : 0;
    }
}
