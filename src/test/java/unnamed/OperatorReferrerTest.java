/*
 * Delivers an install-referrer broadcast naming an operator source straight to
 * InstallReferrerReceiver, then starts the browser and checks that the "compression" setting ends
 * up on.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.opera.android.browser.CompressionReceiversTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The operator flag: an operator's install referrer turns data savings on at the first run. */
@RunWith(RobolectricTestRunner.class)
public class OperatorReferrerTest {
    @Test
    public void operatorInstallReferrerTurnsCompressionOn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The explicit component sends the broadcast only to the referrer receiver; the referrer
        // extra is URL-encoded.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setComponent(new ComponentName(app, InstallReferrerReceiver.class))
                .putExtra("referrer", "utm_source%3Doperator_example%26utm_medium%3Dpreload"));
        // sendBroadcast only queues delivery, so idling the main looper runs the receiver before
        // the browser's first start.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        BrowserStart.start();
        // Lets work queued by the start run before the setting is read.
        CompressionReceiversTest.settle();
        assertTrue(AppServices.getSettings().getBoolean("compression"));
    }
}
