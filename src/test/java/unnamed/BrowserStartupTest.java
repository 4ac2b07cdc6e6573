package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.Intent;
import android.widget.TextView;

import com.opera.Opera;
import com.opera.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The engine starts once: callers that ask while it starts wait for it, a later caller is answered at once. */
@RunWith(RobolectricTestRunner.class)
public class BrowserStartupTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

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

    /** Once the engine has started, the first run's intro welcomes the user with a button that says what it does. */
    @Test
    public void introWelcomeOffersToContinue() {
        Opera eula = Robolectric.buildActivity(Opera.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        TextView button = eula.findViewById(R.id.continue_button);
        assertTrue(AppStart.idleUntil(button::isShown));
        assertEquals(eula.getString(R.string.continue_button), button.getText().toString());
    }
}
