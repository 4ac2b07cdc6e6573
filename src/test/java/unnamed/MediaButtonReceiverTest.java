/*
 * Sends headset-hook key intents straight to a MediaButtonReceiver. After a lambda is registered,
 * a key-down raises the toggles counter and a key-up does not. After unregister, a further
 * key-down leaves the count at one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.opera.android.MediaButtonReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The headset button toggles playback through the registered callback, only on key down. */
@RunWith(RobolectricTestRunner.class)
public class MediaButtonReceiverTest {
    /**
     * Counts how many times the callback runs. JUnit makes a new test instance for each test, so
     * the count starts at zero.
     */
    private int toggles;

    /**
     * Builds the broadcast the receiver reads: a KeyEvent with the given action and the
     * headset-hook key code, put in EXTRA_KEY_EVENT.
     */
    private static Intent button(int action) {
        return new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK));
    }

    @Test
    public void headsetHookDownTogglesUntilUnregistered() {
        Application app = RuntimeEnvironment.getApplication();
        MediaButtonReceiver receiver = new MediaButtonReceiver();
        MediaButtonReceiver.register(() -> toggles++, app);
        receiver.onReceive(app, button(KeyEvent.ACTION_DOWN));
        receiver.onReceive(app, button(KeyEvent.ACTION_UP));
        assertEquals(1, toggles);
        MediaButtonReceiver.unregister();
        receiver.onReceive(app, button(KeyEvent.ACTION_DOWN));
        assertEquals(1, toggles);
    }
}
