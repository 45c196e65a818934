/*
 * A WebView with scrolling and scroll bars off, JavaScript and DOM storage on, media allowed to
 * autoplay, and a transparent background; destroy also detaches it from its parent.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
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
        if (getSettings() != null)
        {
            getSettings().setJavaScriptEnabled(true);
            getSettings().setDomStorageEnabled(true);
            // Media may start playing without a user tap.
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // A transparent background lets content behind the view show through.
        setBackgroundColor(Color.TRANSPARENT);
    }

    public final void destroy()
    {
        // Child views and the parent link are removed before the native destroy, so the parent no
        // longer holds a destroyed view.
        removeAllViews();
        ViewGroup viewgroup = (ViewGroup)getParent();
        if (viewgroup != null)
        {
            viewgroup.removeView(this);
        }
        super.destroy();
    }
}
