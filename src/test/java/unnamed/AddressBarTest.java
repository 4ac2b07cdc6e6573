package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.articles.ArticleOverlay;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.obml.Platform;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The address bar on a loaded page, tapped where the laid-out toolbar shows its controls. */
@RunWith(RobolectricTestRunner.class)
public class AddressBarTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @After
    public void finish() {
        System.clearProperty("server.social");
        OmniBarSearchTest.finishAll();
        com.opera.android.op.ShadowOpJNI.reset();
        com.opera.android.ShadowPushedContentHandler.handler.prefs.edit().clear().commit(); // the engine lists come again
    }

    /** Typing has ended: the field unfocused, its Go/Cancel button and the top sites gone. */
    private static void assertTypingEnded(BaseBrowserActivity browser) {
        assertFalse(browser.barController.urlBarPresenter.urlField.hasFocus());
        assertFalse(browser.findViewById(R.id.command_button).isShown());
        SuggestionPopup topSites = browser.suggestionController.suggestionView;
        assertTrue(topSites == null || !topSites.popup.isShowing());
    }

    /**
     * From the start, in the given layout: a typed address and a tap on Go load it; on the loaded page a tap on the
     * field leaves clear and the engine button uncovered (clear clears, the engine picked serves the words then
     * searched with Go); Enter and Cancel end the typing; an article's reading-mode switch switches.
     */
    static void typeGoClearCancel(boolean social) {
        System.setProperty("server.social", Boolean.toString(social));
        AppStart.loadNews();
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        AppStart.idleUntil(() -> SearchEngineManager.instance.engines.stream().anyMatch(engine -> "Seek".equals(engine.name)));
        UrlBarController bar = browser.barController.urlBarPresenter;
        SettingsScreenTest.tap(bar.urlField);
        bar.urlField.setText("http://a.example/");
        SettingsScreenTest.tap(browser.findViewById(R.id.command_button));
        assertEquals("http://a.example/", browser.tabManager.currentTab.getUrl());
        assertTypingEnded(browser);

        SettingsScreenTest.tap(bar.urlField);
        bar.urlField.setText("typed");
        OmniBarSearchTest.settle();
        SettingsScreenTest.tap(bar.clearButton);
        assertEquals("", bar.urlField.getText().toString());
        SettingsScreenTest.tap(browser.findViewById(R.id.secondary_action));
        if (browser.suggestionController.popupWindow != null) { // a tablet's engine menu, under the button
            SettingsScreenTest.tap(((ViewGroup) browser.suggestionController.popupWindow.getContentView().findViewById(R.id.menu_engines)).getChildAt(1));
        } else {
            Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        }
        OmniBarSearchTest.settle();
        bar.urlField.setText("more words");
        TextView go = (TextView) browser.findViewById(R.id.command_button);
        assertEquals("Search", go.getText().toString());
        SettingsScreenTest.tap(go);
        assertTrue(BrowserUtils.getRendererUrl(browser.tabManager.currentTab.getUrl()).endsWith("/seek?query=more+words")); // the server's pushed Seek
        assertTypingEnded(browser);

        SettingsScreenTest.tap(bar.urlField);
        bar.urlField.setText("b.example");
        bar.urlField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        bar.urlField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        OmniBarSearchTest.settle();
        assertEquals("http://b.example", browser.tabManager.currentTab.getUrl());
        assertTypingEnded(browser);
        SettingsScreenTest.tap(bar.urlField);
        bar.urlField.setText("");
        SettingsScreenTest.tap(browser.findViewById(R.id.command_button));
        assertTypingEnded(browser);

        ArticleOverlay overlay = ArticleOverlayTest.open(browser);
        boolean readingMode = ArticleOverlay.isReadingMode(overlay);
        SettingsScreenTest.tap(bar.clearButton);
        assertNotEquals(readingMode, ArticleOverlay.isReadingMode(overlay));
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void socialLayoutOnA411dpPhone() {
        typeGoClearCancel(true);
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void classicLayoutOnA411dpPhone() {
        typeGoClearCancel(false);
    }

    /** On a loaded page the field's round button, Reload, loads the page again; in a private tab, Stop, it stops the tab's load. */
    static void reloadAndStop(boolean social) {
        System.setProperty("server.social", Boolean.toString(social));
        AppStart.loadNews();
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        View button = browser.findViewById(R.id.secondary_action);
        TabsTest.load(NavigationRequest.withUrl("http://a.example/").forcePost());
        Platform.drainCounters();
        assertEquals("Reload", String.valueOf(button.getContentDescription()));
        SettingsScreenTest.tap(button);
        assertEquals("P/1", Platform.drainCounters()); // the page's load, counted by the app
        TabsTest.load(NavigationRequest.withUrl("http://p.example/").incognito(true).forcePost());
        org.chromium.content_public.browser.WebContents page = ((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab.getWebContents();
        assertEquals("Stop", String.valueOf(button.getContentDescription()));
        SettingsScreenTest.tap(button);
        assertEquals(1, page.stops);
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void reloadAndStopInTheSocialLayoutOnA411dpPhone() {
        reloadAndStop(true);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    public void reloadAndStopInTheClassicLayoutOnATablet() {
        reloadAndStop(false);
    }
}
