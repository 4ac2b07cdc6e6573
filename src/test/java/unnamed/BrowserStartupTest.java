package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engine starts once: callers that ask while it starts wait for it, a later caller is answered at once. */
@RunWith(RobolectricTestRunner.class)
public class BrowserStartupTest {
    private static StartupListener listener(List<String> heard, String name) {
        return new StartupListener() {
            @Override
            public void onStarted() {
                heard.add(name + " started");
            }

            @Override
            public void onFailed() {
                heard.add(name + " failed");
            }
        };
    }

    @Test
    public void engineStartsOnceForEveryCaller() {
        List<String> heard = new ArrayList<>();
        BrowserStartupManager.requestStartup(listener(heard, "browser"));
        BrowserStartupManager.requestStartup(listener(heard, "intro"));
        assertTrue(heard.isEmpty());
        assertTrue(AppStart.idleUntil(() -> heard.size() == 2));
        BrowserStartupManager.requestStartup(listener(heard, "service"));
        assertEquals(Arrays.asList("browser started", "intro started", "service started"), heard);
    }
}
