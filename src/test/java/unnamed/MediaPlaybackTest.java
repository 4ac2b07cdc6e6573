/*
 * Starts the browser against the test servers and has the engine report audio playing in the
 * current tab. It then backgrounds the activity, after which a media notification keyed by the
 * tab's id must exist. Three pause routes are checked in turn against the same ContentViewCore:
 * sending the notification's content intent, a headset-hook key-down broadcast, and an
 * audio-becoming-noisy broadcast. audioSuspended is reset to false between routes, so each
 * assertion sees only its own route's effect.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.opera.android.browser.chromium.ShadowChromiumTab;
import com.opera.android.op.NativeChromiumTabDelegate;
import com.opera.android.op.OpJNI;
import com.opera.android.op.WebAudioElementPlayState;

import org.chromium.content.browser.ContentViewCore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.Services;

/** Media that the engine reports playing in a tab gets its notification; its action, the headset button and unplugging pause it. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlaybackTest {
    /**
     * Shared by the whole class: set once before any test runs and stopped after all have run.
     */
    private static Services services;

    @BeforeClass
    public static void startServers() throws Exception {
        services = AppStart.servers();
    }

    @AfterClass
    public static void stopServers() {
        services.server.stop();
    }

    @Test
    public void playingTabIsPausedByItsNotificationTheHeadsetButtonAndUnplugging() throws Exception {
        ActivityController<BaseBrowserActivity> controller = AppStart.browser(new Intent(Intent.ACTION_MAIN)).setup();
        BaseBrowserActivity activity = controller.get();
        // The tab is read only after it exists, and the current tab is then used as a WebTab.
        AppStart.idleUntil(() -> activity.tabManager.currentTab != null);
        WebTab tab = (WebTab) activity.getBrowserFragment().tabs.currentTab;
        ContentViewCore core = tab.delegatingTab.getActiveTab().chromiumTab.contentViewCore;
        // The engine stand-in reports media playing in the tab; the browser goes to the background.
        NativeChromiumTabDelegate engineTab = ShadowChromiumTab.delegateOf(core.webContents);
        // The play state is passed as the enum's integer swig value, which is the form the
        // native-side callback takes.
        OpJNI.SwigDirector_NativeChromiumTabDelegate_UpdatePlayState(engineTab, WebAudioElementPlayState.AudioPlaying.swigValue());
        controller.pause();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification("MediaNotifier", tab.getId());
        assertNotNull(shown);
        shown.contentIntent.send();
        // The pending intent and broadcasts are delivered through the main looper, so it is
        // drained before each audioSuspended check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(core.audioSuspended);

        core.audioSuspended = false;
        activity.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(core.audioSuspended);

        core.audioSuspended = false;
        activity.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(core.audioSuspended);
    }
}
