// Stands in for the ad SDK's ad unit (TJAdUnit): the web view that shows an ad's page, the video
// view beside it and the bridge to the page. AdWorker builds and loads it; its video callbacks
// start VideoProgressTask's start check and report the end or an error to the page.
package ads;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.VideoView;

import com.tapjoy.TJAdUnitActivity;

import app.core.VideoProgressTask;
import callback.AdStateHolder;

import java.util.HashMap;
import java.util.Map;

public class AdUnit implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    public Context context;
    public boolean constructed;
    public boolean contentLoading;
    public boolean preRendering;
    public boolean muted;
    public View backgroundView;
    public WebView webView;
    public WebViewClient webViewClient = new WebViewClient();
    public WebChromeClient webChromeClient = new WebChromeClient();
    public VideoView videoView;
    public AdUnitWrapper wrapper;
    public AdJsBridge bridge;
    public TJAdUnitActivity activity;
    /** Told once the content is ready when it is not pre-rendered. */
    public AdStateHolder readyCallback;
    public boolean started;
    public boolean stopped;
    public boolean startPending;
    public int startPosition;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable progressTask = new VideoProgressTask(this, 2);
    public final Runnable startCheckTask = new VideoProgressTask(this, 1);

    @Override
    public void onPrepared(MediaPlayer player) {
        stopped = false;
        handler.post(startCheckTask);
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        stopped = true;
        handler.removeCallbacks(progressTask);
        fireVideoEvent("videoComplete", null);
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        stopped = true;
        handler.removeCallbacks(progressTask);
        fireVideoEvent("videoError", "MEDIA_ERROR_" + what);
        return true;
    }

    private void fireVideoEvent(String name, String error) {
        if (bridge == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("videoEventName", name);
        if (error != null) {
            data.put("error", error);
        }
        bridge.fireEvent("videoEvent", data);
    }
}
