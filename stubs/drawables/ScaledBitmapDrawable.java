// Stands in for DivKit's image-background drawable: draws bitmap scaled to its bounds, keeping the
// scaled copy in cache until the bitmap or the bounds change.
package drawables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ScaledBitmapDrawable extends Drawable {
    public Bitmap bitmap;
    public Bitmap cache;
    public boolean bitmapChanged;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bitmap == null || bounds.isEmpty()) {
            return;
        }
        if (cache == null || bitmapChanged || cache.getWidth() != bounds.width() || cache.getHeight() != bounds.height()) {
            cache = Bitmap.createScaledBitmap(bitmap, bounds.width(), bounds.height(), true);
            bitmapChanged = false;
        }
        canvas.drawBitmap(cache, bounds.left, bounds.top, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
