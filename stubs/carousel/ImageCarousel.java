// Stand-in for the image-carousel library's ImageCarousel view (the library is not served): a
// horizontal RecyclerView over the project's own InfiniteCarouselAdapter, in the showcase style,
// that starts in the middle of its endless range so it scrolls both ways. Like the library's view
// it is a LifecycleObserver of its host (there for autoplay, which this one does not do).
package carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.CarouselGravity;
import model.CarouselType;
import model.ThumbnailItem;

public final class ImageCarousel extends FrameLayout implements LifecycleObserver {
    public final RecyclerView recyclerView;
    public final InfiniteCarouselAdapter adapter;

    public ImageCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new InfiniteCarouselAdapter(recyclerView, CarouselType.SHOWCASE, CarouselGravity.CENTER, true,
                ImageView.ScaleType.CENTER_CROP, null);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows these images; the first one is in front. */
    public void setData(List<ThumbnailItem> items) {
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        if (!items.isEmpty()) {
            int middle = Integer.MAX_VALUE / 2;
            recyclerView.scrollToPosition(middle - middle % items.size());
        }
    }
}
