package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Install attribution: the start's referrer task starts the attribution SDK, which is told of a user on the fourth start. */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @Test
    public void fourthStartTracksTheUserEvent() {
        // Three starts counted before; the referrer task runs once the browser has started (the SDK starts once a process).
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
        prefs.edit().putInt("start_count", 3).commit();
        OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        AppStart.idleUntil(() -> prefs.getInt("start_count", 0) == 4);
        assertEquals(4, prefs.getInt("start_count", 0));
        assertTrue(AttributionSdk.getInstance().trackedEvents.toString(), AttributionSdk.getInstance().trackedEvents.contains("User"));
        OmniBarSearchTest.finishAll();
    }
}
