package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.opera.android.BrowserActivity;
import com.opera.android.MediaButtonReceiver;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.chromium.ShadowChromiumTab;
import com.opera.android.op.NativeChromiumTabDelegate;
import com.opera.android.op.OpJNI;
import com.opera.android.op.WebAudioElementPlayState;

import org.chromium.content.browser.ContentViewCore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.Services;

/** Media that the engine reports playing in a tab gets its notification, pause action and headset button. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the app's process-wide singletons (InitGate's ready flags) must be those of
// a fresh process, as at a device's start; other tests leave them set.
@Config(instrumentedPackages = "unnamed.media")
public class MediaPlaybackTest {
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
    public void playingTabIsNotifiedAndPausedByTheNotificationAndTheHeadsetButton() throws Exception {
        ActivityController<BrowserActivity> controller = BrowserStart.start();
        BrowserActivity activity = controller.get();
        BrowserFragment fragment = activity.getBrowserFragment();
        WebTab tab = (WebTab) fragment.tabs.currentTab;
        ContentViewCore core = tab.delegatingTab.getActiveTab().chromiumTab.contentViewCore;
        // The engine stand-in reports media playing in the tab.
        NativeChromiumTabDelegate engineTab = ShadowChromiumTab.delegateOf(core.g);
        OpJNI.SwigDirector_NativeChromiumTabDelegate_UpdatePlayState(engineTab, WebAudioElementPlayState.AudioPlaying.swigValue());
        // The fragment's part of the activity's pause: the activity's own pause stops earlier, at
        // the platform storage that nothing in the start path makes yet (Platform.init).
        fragment.onPause();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification("MediaNotifier", tab.getId());
        assertNotNull(shown);
        activity.sendBroadcast(shadowOf(shown.contentIntent).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(core.audioSuspended);

        OpJNI.SwigDirector_NativeChromiumTabDelegate_UpdatePlayState(engineTab, WebAudioElementPlayState.AudioPlaying.swigValue());
        core.audioSuspended = false;
        new MediaButtonReceiver().onReceive(activity, new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)));
        assertTrue(core.audioSuspended);
    }
}
