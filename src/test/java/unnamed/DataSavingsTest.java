package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.browser.CompressionReceiversTest;
import com.opera.android.op.OpJNI;
import com.opera.android.op.ShadowOpJNI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data savings screen: savings counters and their reset, video compression; its blank part takes taps.
 * A class of its own: the engine takes the app's savings delegate once a process, with the first start's stats.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class DataSavingsTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers(); // the settings screen names the default engine, which the pushed-content server brings
    }

    @Test
    public void savingsReportedByTheCompressionClientAreResetAndVideoCompressionIsStored() {
        BaseBrowserActivity browser = CompressionReceiversTest.startBrowser();
        OpJNI.SwigDirector_TurboDelegate_OnTurboStatistics(ShadowOpJNI.turboDelegate(), 1000, 5000, 1);
        View settings = SettingsScreenTest.openSettings(browser);
        View savings = SettingsScreenTest.opened(settings.findViewById(R.id.sync)).getView();
        if (!AppServices.getSettings().getBoolean("compression")) {
            SettingsScreenTest.flip(savings.findViewById(R.id.settings_data_savings_enabled));
        }
        CompressionStats stats = browser.appComponent;
        assertEquals(5000, stats.getTurboUncompressedBytes());
        SettingsScreenTest.tap(savings.findViewById(R.id.settings_reset_data_counter));
        assertEquals(0, stats.getTurboUncompressedBytes());
        assertFalse(savings.findViewById(R.id.settings_reset_data_counter).isEnabled());

        boolean videoWasOn = AppServices.getSettings().getBoolean("video_compression");
        SettingsScreenTest.flip(savings.findViewById(R.id.settings_video_compression));
        assertEquals(!videoWasOn, AppServices.getSettings().getBoolean("video_compression"));
        assertEquals(browser.getString(videoWasOn ? R.string.settings_video_compression_image_quality
                : R.string.settings_video_compression_quality),
                ((TextView) savings.findViewById(R.id.image_quality_title)).getText().toString());
        // The title stands over its quality bar, inset as the rows' words (not apart under Reset savings, at the edge).
        TextView title = (TextView) savings.findViewById(R.id.image_quality_title);
        int[] bar = new int[2], words = new int[2];
        savings.findViewById(R.id.image_quality_seekbar).getLocationInWindow(bar);
        title.getLocationInWindow(words);
        float dp = browser.getResources().getDisplayMetrics().density;
        assertTrue(words[1] + title.getHeight() <= bar[1] && bar[1] - words[1] - title.getHeight() < 8 * dp && title.getPaddingLeft() >= 16 * dp);

        // A tap on the screen's blank part, where the settings' text wrap row lies beneath, acts on nothing there.
        boolean wrap = AppServices.getSettings().getBoolean("text_wrap");
        SettingsScreenTest.tap(settings.findViewById(R.id.pref_key_textwrap_enable));
        assertEquals(wrap, AppServices.getSettings().getBoolean("text_wrap"));
    }
}
