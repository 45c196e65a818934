/*
 * Reports video events for one player through its bridge, with mode picking the job: 1 waits for
 * playback to begin and reports videoStart, 2 reports progress and reschedules the player's
 * progressTask, and any other mode reports a timeout error. Modes 1 and 2 run through the player's
 * handler and its startCheckTask and progressTask fields, and each event is skipped when the
 * bridge is null.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

import ads.AdJsBridge;
import ads.AdUnit;

public final class VideoProgressTask implements Runnable {

    public final int mode;
    public final AdUnit player;

    public VideoProgressTask(AdUnit player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                // Report videoStart once playback has moved; otherwise check again later
                if (this.player.videoView.getCurrentPosition() != 0) {
                    if (!this.player.started) {
                        this.player.started = true;
                    }
                    AdJsBridge bridge1 = this.player.bridge;
                    int currentTime1 = this.player.startPosition;
                    Map<String, Object> data1 = new HashMap();
                    data1.put("videoEventName", "videoStart");
                    data1.put("currentTime",  currentTime1);
                    if (bridge1 != null) {
                        bridge1.fireEvent("videoEvent", data1);
                    }
                    // The player's progressTask is called inline right after videoStart, without
                    // waiting for a handler tick.
                    this.player.progressTask.run();
                } else if (!this.player.stopped) {
                    // Polls again after 200 ms while the player is not stopped; when it is
                    // stopped, startPending is set instead of polling.
                    this.player.handler.postDelayed(this.player.startCheckTask, 200L);
                } else {
                    this.player.startPending = true;
                }
                break;

            case 2:
                // Progress tick
                AdJsBridge bridge2 = this.player.bridge;
                if (bridge2 != null) {
                    int     currentTime   = this.player.videoView.getCurrentPosition();
                    Map<String,     Object> data = new HashMap();
                    data.put("videoEventName", "videoProgress");
                    data.put("currentTime",    currentTime);
                    bridge2.fireEvent("videoEvent", data);
                }
                int interval = 500;
                // The progressTask is reposted every 500 ms even when the bridge is null, so a
                // missing bridge does not stop the ticking.
                this.player.handler.postDelayed(this.player.progressTask, (long) interval);
                break;

            default:
                // Report MEDIA_ERROR_TIMED_OUT
                AdJsBridge bridge0 = this.player.bridge;
                if (bridge0 != null) {
                    Map<String, Object> data2 = new HashMap();
                    data2.put("videoEventName", "videoError");
                    data2.put("error",          "MEDIA_ERROR_TIMED_OUT");
                    bridge0.fireEvent("videoEvent", data2);
                }
                break;
        }
    }
}
