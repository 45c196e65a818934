/*
 * Puts three kinds of ad view holders behind one interface. The mode field picks how source is
 * cast: 0 is a TJWebViewActivity, 1 an AdUnit, and any other value an AdWebView. getContext and
 * getWebView pull the matching object from whichever holder is wrapped. getVolumeArgs reports
 * music-stream volume and mute state only for AdUnit sources.
 */
package ads;

import android.content.Context;
import android.media.AudioManager;
import android.webkit.WebView;

import com.tapjoy.TJWebViewActivity;

import app.core.TapjoyLog;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class AdUnitWrapper extends AdUnitBase
{
    public final Object source;

    /**
     * Wraps a bare web view; mode 2 falls to the default branches, which cast source to AdWebView.
     */
    public AdUnitWrapper(AdWebView adwebview)
    {
        this(adwebview, 2);
    }

    public AdUnitWrapper(Object source, int mode)
    {
        this.mode = mode;
        this.source = source;
    }

    public final Context getContext()
    {
        switch(mode)
        {
            default:
                return ((AdWebView)source).context;
            case 0:
                return (TJWebViewActivity)source;
            case 1:
                break;
        }
        AdUnit adunit = (AdUnit)source;
        Context context = adunit.context;
        if (context == null)
        {
            // Fall back to the web view's context when no context was stored
            context = adunit.webView == null ? null : adunit.webView.getContext();
        }
        return context;
    }

    @Override
    public final Map getVolumeArgs()
    {
        switch(mode)
        {
            default:
                // Only AdUnit sources carry a mute flag, so every other mode returns null.
                return null;
            case 1:
                break;
        }
        AdUnit adunit = (AdUnit)source;
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Volume is the ratio of the current to the maximum music level, printed with two
        // decimals; for example, level 7 of 15 gives "0.47".
        float volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        String volumeText = String.format(Locale.ENGLISH, "%.2f", new Object[] {
            Float.valueOf(volume / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        });
        boolean muted = adunit.muted;
        TapjoyLog.log("TJAdUnit", (new StringBuilder("getVolumeArgs: volume=")).append(volumeText).append("; isMuted=").append(muted).toString(), 3);
        HashMap hashmap = new HashMap();
        hashmap.put("currentVolume", volumeText);
        hashmap.put("isMuted", Boolean.valueOf(muted));
        return hashmap;
    }

    public final WebView getWebView()
    {
        switch (mode)
        {
            default:
                return (AdWebView)source;
            case 0:
                return ((TJWebViewActivity)source).webView;
            case 1:
                break;
        }
        return ((AdUnit)source).webView;
    }

    public int mode;
}
