package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.opera.android.BrowserActivity;
import com.opera.android.R;
import com.opera.android.SocialBrowserActivity;
import com.opera.android.browser.CompressionReceiversTest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The page menus of both layouts on a phone, their rows a touch high (48dp), whole, on the menu's own ground;
 * the Data savings screen the classic menu opens takes the taps on its blank part.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuRowsTest {
    private ActivityController<? extends BaseBrowserActivity> controller;

    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @Before
    public void newProcess() { // the app's display read again at this test's size, as in a process of its own (see LoginTest)
        AppStart.newDevice();
    }

    @After
    public void finish() {
        controller.pause().stop().destroy();
        System.clearProperty("server.social");
    }

    /** The layout's browser with a second page shown (the grid menu lists its page rows on a page; Back goes to the first). */
    private <T extends BaseBrowserActivity> T browser(Class<T> type) {
        System.setProperty("server.social", Boolean.toString(type == SocialBrowserActivity.class));
        AppStart.loadNews();
        ActivityController<T> started = Robolectric.buildActivity(type, AppStart.launch(new Intent(Intent.ACTION_MAIN)));
        controller = started;
        T browser = started.setup().get();
        AppStart.idleUntil(() -> browser.activityState.started && browser.tabManager.currentTab != null);
        for (String url : new String[] {"http://example.com/", "http://example.com/next"}) { // one to go back to
            NavigationParamsBuilder page = NavigationRequest.withUrl(url);
            page.ownerState = TabOpenSource.Typed;
            page.open();
            CompressionReceiversTest.settle();
        }
        return browser;
    }

    /** The menu opened by its button: each row shown is 48dp or more, its words within it, on an opaque ground. */
    private static ListView menuOpenedBy(BaseBrowserActivity browser, int button) {
        SettingsScreenTest.tap(browser.findViewById(button));
        ListView rows = browser.mainMenu.showMenu.popup.getListView();
        View window = rows.getRootView();
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn)); // the menu's window alone, on nothing
        int[] at = new int[2];
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            row.getLocationInWindow(at);
            assertTrue(row.getHeight() >= 48 * browser.getResources().getDisplayMetrics().density);
            TextView title = (TextView) row.findViewById(R.id.menu_item_title); // the Data savings row has its own
            assertTrue(title == null || title.getLayout().getHeight() <= title.getHeight() && title.getBottom() <= row.getHeight());
            assertEquals(255, Color.alpha(drawn.getPixel(at[0] + row.getWidth() - 2, at[1] + row.getHeight() / 2)));
        }
        return rows;
    }

    /** The row of the item, where the menu shows it. */
    private static View row(ListView rows, int item) {
        for (int i = 0; i < rows.getCount(); i++) {
            if (((android.view.MenuItem) rows.getItemAtPosition(i)).getItemId() == item) {
                return rows.getChildAt(i - rows.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("no row");
    }

    private void menusShowWholeRowsOnTheirGround() {
        SocialBrowserActivity social = browser(SocialBrowserActivity.class);
        SettingsScreenTest.tap(row(menuOpenedBy(social, R.id.action_menu), R.id.social_menu_history_menu_item));
        assertTrue(CircleTest.shown(social, HistoryFragment.class).isVisible());
        finish();

        BrowserActivity classic = browser(BrowserActivity.class);
        ViewGroup savings = (ViewGroup) row(menuOpenedBy(classic, R.id.bottom_navigation_bar_bottom_menu_button), R.id.main_menu_compression_switch);
        SettingsScreenTest.tap(((ViewGroup) savings.getChildAt(0)).getChildAt(1)); // its words, beside its switch
        assertTrue(AppStart.idleUntil(() -> classic.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TurboSettingsFragment && f.isVisible())));
        // A tap on the Data savings screen's blank part, over the bottom bar's Back, acts on nothing beneath
        String url = classic.tabManager.currentTab.getUrl();
        SettingsScreenTest.tap(classic.findViewById(R.id.bottom_navigation_bar_back_button));
        assertEquals(url, classic.tabManager.currentTab.getUrl());
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void phoneMenusShowWholeRowsOnTheirGround() {
        menusShowWholeRowsOnTheirGround();
    }

    @Test
    @Config(qualifiers = "w320dp-h568dp-xhdpi")
    public void narrowPhoneMenusShowWholeRowsOnTheirGround() {
        menusShowWholeRowsOnTheirGround();
    }
}
