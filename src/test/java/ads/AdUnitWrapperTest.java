/*
 * Runs two checks on AdUnit against a bare Application. The first sets the music stream to 5 and
 * expects the volume arguments to hold that level's share of the maximum as a two-decimal string,
 * plus the muted flag. The second runs the start check on a unit whose VideoView has been sought
 * to 1500 ms and expects the unit marked started with its progress task queued.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.widget.VideoView;
import org.robolectric.RuntimeEnvironment;
import java.util.Locale;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ad unit: its bridge delegate reports the music volume to the ad's page; its video start check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdUnitWrapperTest {

    @Test
    public void volumeArgsGiveTheStreamVolumeShare() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        AdUnit unit = new AdUnit();
        unit.context = context;
        unit.muted = true;

        Map args = new AdUnitWrapper(unit, 1).getVolumeArgs();
        // For example, a maximum of 15 gives 5 / 15 = 0.333…, expected as "0.33". Locale.ENGLISH
        // keeps a dot as the decimal separator whatever the default locale is.
        float share = 5f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(String.format(Locale.ENGLISH, "%.2f", share), args.get("currentVolume"));
        assertEquals(Boolean.TRUE, args.get("isMuted"));
    }

    @Test
    public void videoStartWithoutABridgeStillStartsTheProgressTicks() {
        AdUnit unit = new AdUnit();
        unit.videoView = new VideoView(RuntimeEnvironment.getApplication());
        unit.videoView.seekTo(1500);
        // Run directly on the test thread, so the handler check sees the progress task still
        // pending, not yet run.
        unit.startCheckTask.run();
        assertTrue(unit.started);
        assertTrue(unit.handler.hasCallbacks(unit.progressTask));
    }
}
