package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.opera.android.R;

/** Private tabs in the tab switcher of the phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class PrivateModeTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    /** The private tab shown, flung away in the switcher: the switcher stays, and its More overlay closes with the back key, the switcher with the next. */
    @Test
    public void closedPrivateTabLeavesTheSwitcherWhoseOverlayClosesWithBack() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        TabsTest.load(NavigationRequest.withUrl("http://p.example/").incognito(true).forcePost());
        SettingsScreenTest.tap(browser.findViewById(R.id.tab_count_button));
        View selector = browser.tabMenu.tabSelector; // the switcher shows the one private tab over its whole height
        int[] at = new int[2];
        selector.getLocationInWindow(at);
        float x = at[0] + selector.getWidth() / 4f, y = at[1] + selector.getHeight() / 2f;
        SpeedDialTest.touch(selector.getRootView(), MotionEvent.ACTION_DOWN, x, y);
        SpeedDialTest.touch(selector.getRootView(), MotionEvent.ACTION_UP, x + selector.getWidth() / 2f, y);
        OmniBarSearchTest.settle();
        assertFalse(browser.tabManager.currentTab.isPrivate());
        assertTrue(browser.tabManager.recentTabs.tabs.isEmpty()); // a private tab is not kept to reopen
        SettingsScreenTest.tap(browser.tabMenu.secondaryBar.findViewById(R.id.tab_menu_more_button));
        BookmarkMenuTest.back(browser);
        assertFalse(browser.tabMenu.findViewById(R.id.overlay).isEnabled());
        assertTrue(browser.tabMenu.isShown());
        BookmarkMenuTest.back(browser);
        assertFalse(browser.tabMenu.isShown());
    }
}
