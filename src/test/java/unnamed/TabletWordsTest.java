package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.opera.android.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 58.3: the classic tablet toolbar's strip and back button are described in plain words. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp")
public class TabletWordsTest {
    @BeforeClass
    public static void servers() throws Exception {
        System.setProperty("server.social", "false");
        AppStart.servers();
        AppStart.newDevice();
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    @Test
    public void stripAndBackReadAsPlainWords() {
        BrowserActivity2 browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        SettingsScreenTest.tap(browser.findViewById(R.id.newtab_left_button)); // the strip's new tab
        assertEquals(2, browser.tabManager.getTabCount());
        assertEquals("Tab 2 of 2 (2 tabs in all)", String.valueOf(browser.findViewById(R.id.tabs_container).getContentDescription()));
        assertEquals("Back", String.valueOf(browser.findViewById(R.id.back).getContentDescription()));
    }
}
