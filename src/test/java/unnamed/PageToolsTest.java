package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import android.view.View;
import android.view.ViewGroup;
import com.opera.android.bar.FindInPage;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** Page tools in the running browser: find in page, translate, the desktop site flag. */
@RunWith(RobolectricTestRunner.class)
public class PageToolsTest {
    private BaseBrowserActivity browser;
    private ActivityController<BaseBrowserActivity> controller;

    private static void settle() {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Before
    public void startBrowser() {
        controller = AppStart.browser(new Intent(Intent.ACTION_MAIN)).setup();
        browser = controller.get();
        // The browser is set up once the engine has started: its library loads on a pool thread, slow on a loaded machine.
        AppStart.idleUntil(() -> browser.activityState.started);
        settle();
        NavigationParamsBuilder params = NavigationRequest.withUrl("http://example.com/example").forcePost();
        params.ownerState = TabOpenSource.Typed;
        params.open();
        settle();
    }

    @After
    public void endBrowser() {
        controller.destroy();
    }

    @Test
    public void findInPageCountsAndStepsThroughTheMatchesThenCloses() {
        browser.mainMenu.onMenuItemClick(new RoboMenuItem(2131494005));
        settle();
        FindInPage find = find(browser.getWindow().getDecorView());
        TextView count = (TextView) find.findViewById(2131493534);
        FindInPage.getQueryInput(find).setText("exam");
        settle();
        // The engine stand-in's page text is the page's title, here its address.
        assertEquals("1/2", count.getText().toString());
        // The bar's next and previous buttons step through the matches, its close button hides it.
        find.findViewById(2131493536).performClick();
        settle();
        assertEquals("2/2", count.getText().toString());
        find.findViewById(2131493535).performClick();
        settle();
        assertEquals("1/2", count.getText().toString());
        FindInPage.getQueryInput(find).setText("");
        settle();
        assertEquals("0/0", count.getText().toString());
        find.findViewById(2131493537).performClick();
        settle();
        assertEquals(View.GONE, find.getVisibility());
        // Opened again, the back key closes the bar and leaves the page where it is.
        browser.mainMenu.onMenuItemClick(new RoboMenuItem(2131494005));
        settle();
        BookmarkMenuTest.back(browser);
        assertEquals(View.GONE, find.getVisibility());
        assertEquals("http://example.com/example", browser.tabManager.currentTab.getUrl());
    }

    /** Closed with the back key, the find bar gives the address field back its place beside the home button. */
    @Test
    public void closedFindBarLeavesTheAddressFieldBesideTheHomeButton() {
        browser.mainMenu.onMenuItemClick(new RoboMenuItem(2131494005));
        settle();
        BookmarkMenuTest.back(browser);
        View home = browser.findViewById(com.opera.android.R.id.home_button);
        int[] button = new int[2], field = new int[2];
        home.getLocationInWindow(button);
        browser.findViewById(com.opera.android.R.id.url_field_container).getLocationInWindow(field);
        assertTrue(home.isShown() && field[0] >= button[0] + home.getWidth());
    }

    @Test
    public void translateLoadsTheTranslatorWithThePageAddress() {
        browser.mainMenu.onMenuItemClick(new RoboMenuItem(2131494004));
        settle();
        Uri translator = Uri.parse(browser.tabManager.currentTab.getUrl());
        assertEquals("translate.google.com", translator.getHost());
        assertEquals("http://example.com/example", translator.getQueryParameter("u"));
    }

    @Test
    public void desktopSiteIsHandedToTheEngine() {
        // The options dialog's choice for the "user_agent" setting.
        AppServices.getSettings().putInt("user_agent", UserAgentMode.DESKTOP.ordinal());
        settle();
        WebTab tab = (WebTab) browser.tabManager.currentTab;
        assertEquals(true, tab.delegatingTab.getActiveTab().chromiumTab.getWebContents().getNavigationController().useDesktopUserAgent);
    }

    private static FindInPage find(View view) {
        if (view instanceof FindInPage) {
            return (FindInPage) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            FindInPage found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
