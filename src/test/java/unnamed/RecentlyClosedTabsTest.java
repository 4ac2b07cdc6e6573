package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.opera.android.R;

/** Recently closed tabs outlive the process: the first ten with an address come back. The switcher reopens the last closed one. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyClosedTabsTest {

    @Test
    public void savedTabsComeBackInOrderUpToTen() {
        Context context = RuntimeEnvironment.getApplication();
        RecentlyClosedTabs closed = new RecentlyClosedTabs(context);
        closed.tabs.add(new ClosedTab("Blank", ""));
        for (int i = 1; i <= 11; i++) {
            closed.tabs.add(new ClosedTab("Page " + i, "http://example.com/" + i));
        }
        closed.save();

        List<String> urls = new ArrayList<>();
        for (ClosedTab tab : new RecentlyClosedTabs(context).tabs) {
            urls.add(tab.title + " " + tab.url);
        }
        assertEquals(9, urls.size());
        assertEquals("Page 1 http://example.com/1", urls.get(0));
        assertEquals("Page 9 http://example.com/9", urls.get(8));
    }

    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    /** A tab flung away in the switcher comes back from its More menu in a tab of its own; the tab shown stays. */
    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void switcherReopensTheClosedTabInANewTab() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        for (String url : new String[] {"http://a.example/", "http://b.example/"}) {
            browser.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            OmniBarSearchTest.settle();
        }
        SettingsScreenTest.tap(browser.findViewById(R.id.tab_count_button));
        // The renderer's stand-in places the three tabs in equal bands from the top: the third flung sideways closes.
        View selector = browser.tabMenu.tabSelector;
        int[] at = new int[2];
        selector.getLocationInWindow(at);
        float x = at[0] + selector.getWidth() / 4f, y = at[1] + selector.getHeight() * 2.5f / 3;
        SpeedDialTest.touch(selector.getRootView(), MotionEvent.ACTION_DOWN, x, y);
        SpeedDialTest.touch(selector.getRootView(), MotionEvent.ACTION_UP, x + selector.getWidth() / 2f, y);
        OmniBarSearchTest.settle();
        assertEquals(2, browser.tabManager.getTabCount());

        SettingsScreenTest.tap(browser.tabMenu.secondaryBar.findViewById(R.id.tab_menu_more_button));
        SettingsScreenTest.tap(browser.tabMenu.findViewById(R.id.overlay_reopen_button));
        List<String> urls = new ArrayList<>();
        for (Tab2 tab : browser.tabManager.tabs) {
            urls.add(tab.getUrl());
        }
        assertEquals(3, urls.size()); // the start page's, a's (kept) and b's
        assertEquals("[http://a.example/, http://b.example/]", urls.subList(1, 3).toString());
        assertEquals("http://b.example/", browser.tabManager.currentTab.getUrl());
    }
}
