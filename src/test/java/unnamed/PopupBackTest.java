package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.R;
import com.opera.android.articles.ArticleOverlay;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A feed card's menu (its More) over the start feed, and what it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class PopupBackTest {
    private static stubs.server.Services services;

    @BeforeClass
    public static void servers() throws Exception {
        services = AppStart.servers();
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    /** The back key closes a card's menu, popup and all: the next tap on a card opens its article. */
    @Test
    public void backClosesTheCardMenuAndTheNextTapOpensTheCard() {
        System.clearProperty("server.social"); // the social layout's start feed
        AppStart.loadNews();
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        View screen = browser.getWindow().getDecorView();
        AppStart.idleUntil(() -> NewsFeedTest.texts(screen).contains("Rail line to reopen next spring"));
        SettingsScreenTest.tap(card(screen, "City opens new river park").findViewById(R.id.actions));
        assertTrue(browser.findViewById(R.id.drawer_menu_uninterested).isShown());
        browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        OmniBarSearchTest.settle();
        assertNull(browser.findViewById(R.id.drawer_menu_uninterested));
        SettingsScreenTest.tap(card(screen, "Rail line to reopen next spring"));
        assertEquals("e2", ArticleOverlay.fromWebContents(WebTab.getTab(browser.tabManager.currentTab).chromiumTab.getWebContents())
                .getVisibleArticle().getNewsEntryId());
    }

    /** Not interested, in the classic layout: the dialog shows every reason, each picked by a tap, and a worded send. */
    @Test
    public void notInterestedShowsEveryReasonAndAWordedSend() throws Exception {
        System.setProperty("server.social", "false");
        AppStart.loadNews();
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        View screen = browser.getWindow().getDecorView();
        AppStart.idleUntil(() -> NewsFeedTest.texts(screen).contains("Rail line to reopen next spring"));
        SettingsScreenTest.tap(card(screen, "Rail line to reopen next spring").findViewById(R.id.actions));
        SettingsScreenTest.tap(browser.findViewById(R.id.drawer_menu_uninterested));
        NegativeFeedbackDialog dialog = (NegativeFeedbackDialog) browser.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(5, dialog.reasonContainer.getChildCount());
        assertFalse(dialog.submitButton.isEnabled()); // no reason picked yet, no details field
        assertEquals(View.GONE, dialog.detailsInput.getVisibility());
        for (int i = 0; i < dialog.reasonContainer.getChildCount(); i++) { // each on the dialog, picked by a tap
            com.opera.android.custom_views.CheckBox reason = (com.opera.android.custom_views.CheckBox) dialog.reasonContainer.getChildAt(i);
            SettingsScreenTest.tap(reason);
            assertTrue(reason.getText() + " not picked", reason.isChecked());
        }
        assertEquals(View.VISIBLE, dialog.detailsInput.getVisibility()); // Other picked
        assertEquals("Send", dialog.submitButton.getText().toString());
        SettingsScreenTest.tap(dialog.submitButton);
        assertTrue(AppStart.idleUntil(() -> Integer.valueOf(1).equals(services.news.feedback.get("e2/negative"))));
        SettingsScreenTest.tap(card(screen, "City opens new river park")); // the menu gone, a card opens
        assertEquals("e1", ArticleOverlay.fromWebContents(WebTab.getTab(browser.tabManager.currentTab).chromiumTab.getWebContents())
                .getVisibleArticle().getNewsEntryId());
    }

    /** The feed card (a list's row) that shows the title. */
    private static View card(View view, String title) {
        if (view.getParent() instanceof android.support.v7.widget.RecyclerView && NewsFeedTest.texts(view).contains(title)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = card(((ViewGroup) view).getChildAt(i), title);
            if (row != null) {
                return row;
            }
        }
        return null;
    }
}
