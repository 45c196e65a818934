package ads;

import android.content.Context;
import android.view.GestureDetector;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.core.GestureListener;

public final class NoScrollWebView extends WebView
{

    public NoScrollWebView(Context context)
    {
        super(context);
        setScrollContainer(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        new GestureDetector(new GestureListener());
        // Settings are applied only when present.
        if (getSettings() != null)
        {
            getSettings().setJavaScriptEnabled(true);
            getSettings().setDomStorageEnabled(true);
            // Lets media start without a user tap.
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // Colour 0 is fully transparent, so content behind the view shows through.
        setBackgroundColor(0);
    }

    /**
     * Detaches from the parent before destroying, so no destroyed view is left in the layout.
     */
    public final void destroy()
    {
        removeAllViews();
        ViewGroup viewgroup = (ViewGroup)getParent();
        if (viewgroup != null)
        {
            viewgroup.removeView(this);
        }
        super.destroy();
    }
}
