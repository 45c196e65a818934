package ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;
import org.robolectric.RuntimeEnvironment;
import java.util.Locale;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ad unit's bridge delegate reports the music volume to the ad's page. */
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
        float share = 5f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(String.format(Locale.ENGLISH, "%.2f", share), args.get("currentVolume"));
        assertEquals(Boolean.TRUE, args.get("isMuted"));
    }
}
