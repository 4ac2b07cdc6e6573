package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.R;
import com.opera.android.bar.tablet.TabletTabBar$Container;
import com.opera.android.tabs.tabmenu.TabSelector;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The address field shows the current tab's page: after loads, back and forward, Home or back to the start page, a pick in the switcher. */
@RunWith(RobolectricTestRunner.class)
public class AddressFollowsTabTest {
    private static String server;

    @BeforeClass
    public static void servers() throws Exception {
        server = AppStart.servers().server.url();
    }

    /** A device of this test's size, as in a new process: its display and settings are read again. */
    @Before
    public void device() {
        AppStart.newDevice();
    }

    @After
    public void finish() {
        System.clearProperty("server.social");
        OmniBarSearchTest.finishAll();
    }

    /** Loads a page of the server in the current tab, as a link on the page does. */
    private static void load(String page) {
        NavigationParamsBuilder params = NavigationRequest.withUrl(server + page);
        params.showsUi = true;
        params.ownerState = TabOpenSource.Link;
        params.open();
        OmniBarSearchTest.settle();
    }

    /** The first view that shows with one of these ids, in their order; the test fails where none shows. */
    private static View shown(BaseBrowserActivity browser, int... ids) {
        for (int id : ids) {
            View view = shown(browser.getWindow().getDecorView(), id);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("none of the ids shows");
    }

    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void followsTheTab(boolean social) {
        System.setProperty("server.social", Boolean.toString(social));
        AppStart.loadNews();
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        android.widget.EditText field = browser.barController.urlBarPresenter.urlField;
        String start = field.getText().toString();
        load("a");
        load("b");
        assertEquals(server + "b", field.getText().toString());
        browser.onBackPressed(); // the system's back
        OmniBarSearchTest.settle();
        assertEquals(server + "a", field.getText().toString());
        TabletTabBar$Container strip = (TabletTabBar$Container) browser.findViewById(R.id.tabs_container);
        if (browser.findViewById(R.id.bottom_navigation_bar) != null || strip != null) { // forward and back: the classic phone's bottom bar's, the tablet toolbar's
            SettingsScreenTest.tap(shown(browser, R.id.navigation_forward_button));
            assertEquals(server + "b", field.getText().toString());
            SettingsScreenTest.tap(shown(browser, R.id.bottom_navigation_bar_back_button, R.id.back));
            assertEquals(server + "a", field.getText().toString());
        }
        SettingsScreenTest.tap(shown(browser, R.id.home_button, R.id.action_home));
        assertEquals(start, field.getText().toString());

        // Another tab's page (a private tab's where the switcher shows), then the first tab picked in the switcher or the tablet's strip.
        load("c");
        if (strip != null) {
            assertTrue(strip.isShown());
            SettingsScreenTest.tap(shown(browser, R.id.newtab_left_button));
            load("p");
            assertEquals(server + "p", field.getText().toString());
            SettingsScreenTest.tap(strip.findTabView(browser.tabManager.tabs.get(0)));
        } else {
            View count = shown(browser, R.id.tab_count_button, R.id.bottom_navigation_bar_tab_count_button);
            SettingsScreenTest.tap(count);
            SettingsScreenTest.tap(browser.tabMenu.findViewById(R.id.tab_menu_private_tabs_button));
            SettingsScreenTest.tap(shown(browser.tabMenu, R.id.tab_menu_plus_button));
            load("p");
            assertEquals(server + "p", field.getText().toString());
            SettingsScreenTest.tap(count);
            SettingsScreenTest.tap(browser.tabMenu.findViewById(R.id.tab_menu_regular_tabs_button));
            TabSelector selector = browser.tabMenu.tabSelector;
            int[] at = new int[2];
            selector.getLocationInWindow(at);
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                SpeedDialTest.touch(selector.getRootView(), action, at[0] + selector.getWidth() / 4f, at[1] + selector.getHeight() / 2f);
            }
            OmniBarSearchTest.settle();
        }
        assertEquals(server + "c", field.getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void socialLayoutOnA411dpPhone() {
        followsTheTab(true);
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void classicLayoutOnA411dpPhone() {
        followsTheTab(false);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    public void socialLayoutOnATablet() {
        followsTheTab(true);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    public void classicLayoutOnATablet() {
        followsTheTab(false);
    }
}
