package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import com.opera.Opera;
import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;

import unnamed.AppServices;
import unnamed.AppStart;
import unnamed.BrowserStartupManager;
import unnamed.StartupListener;

/**
 * The start job: the launcher activity with DISMISS_INTRO hands over to the browser, which shows a tab with the
 * start page; the first run's intro, the browser's splash, and in-app links opened in a tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static void settle() {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The launcher's hand-over to the browser, the intro dismissed. */
    private static Intent launch() {
        return AppStart.launch(new Intent(Intent.ACTION_MAIN));
    }

    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    /** The news hosts' config as the stand-in gives it, social or not, loaded as an earlier start would have done. */
    private static void socialConfig(boolean social) {
        System.setProperty("server.social", Boolean.toString(social));
        AppStart.loadNews();
    }

    @After
    public void defaultConfig() {
        System.clearProperty("server.social");
    }

    /** Where the news hosts' config doesn't support social, the launcher hands over to the classic layout. */
    @Test
    public void dismissedIntroStartsTheBrowserWithATab() {
        socialConfig(false);
        Opera eula = Robolectric.buildActivity(Opera.class,
                new Intent(Intent.ACTION_MAIN).putExtra("cmd", "DISMISS_INTRO")).setup().get();
        AppStart.idleUntil(() -> Shadows.shadowOf(eula).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(eula).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(eula.isFinishing());

        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, next).setup();
        BrowserActivity browser = controller.get();
        // The browser is set up once the engine has started: its library loads on a pool thread, slow on a loaded machine.
        AppStart.idleUntil(() -> browser.activityState.started);
        settle();
        assertTrue(browser.activityState.started);
        assertEquals(1, browser.tabManager.getTabCount());
        assertNotNull(browser.tabManager.currentTab);
        // The start page shows its news feed; the bottom bar shows its menu button.
        assertTrue(browser.findViewById(R.id.view_pager).isShown());
        assertTrue(browser.findViewById(R.id.bottom_navigation_bar_bottom_menu_button).isShown());
        assertAtTheScreensBottom(browser.findViewById(R.id.bottom_navigation_bar));
        controller.destroy();
    }

    /** Where the news hosts' config supports social, the launcher hands over to the social layout. */
    @Test
    public void socialConfigStartsTheSocialLayout() {
        socialConfig(true);
        Intent next = launch();
        assertEquals(SocialBrowserActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SocialBrowserActivity> controller = Robolectric.buildActivity(SocialBrowserActivity.class, next).setup();
        SocialBrowserActivity browser = controller.get();
        AppStart.idleUntil(() -> browser.activityState.started);
        settle();
        assertNotNull(browser.tabManager.currentTab);
        // The social layout's toolbar holds its grid menu's button; the classic bottom bar is not there.
        assertTrue(browser.findViewById(R.id.action_menu).isShown());
        assertNull(browser.findViewById(R.id.bottom_navigation_bar_bottom_menu_button));
        controller.destroy();
    }

    /** The social layout's start page is its main feed, with the news' articles; the bottom bar slides in, For you marked, once the feed is scrolled. */
    @Test
    public void socialStartShowsTheMainFeedsArticlesAndTheBottomNavigation() {
        socialConfig(true);
        ActivityController<SocialBrowserActivity> controller = Robolectric.buildActivity(SocialBrowserActivity.class, launch()).setup();
        SocialBrowserActivity browser = controller.get();
        assertTrue(AppStart.idleUntil(() -> browser.findViewById(R.id.feed_view) != null
                && ((FeedView) browser.findViewById(R.id.feed_view)).adapter.hasArticle()));
        settle();
        assertTrue(browser.findViewById(R.id.card_list).isShown());
        assertFalse(browser.findViewById(R.id.feed_empty_view).isShown());
        assertFalse(browser.findViewById(R.id.social_bottom_navigation_bar).isShown());
        unnamed.BrowserMenuTest.showBottomBar(browser);
        assertTrue(browser.findViewById(R.id.social_bottom_feed_button).isSelected());
        assertAtTheScreensBottom(browser.findViewById(R.id.social_bottom_navigation_bar));
        controller.destroy();
    }

    /** The bottom bar ends where the screen does, with no band under it. */
    private static void assertAtTheScreensBottom(View bar) {
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        assertEquals(bar.getRootView().getHeight(), at[1] + bar.getHeight());
    }

    @Test
    public void firstRunIntroShowsTheProgressUntilTheEngineHasStarted() {
        AppServices.getSettings().putBoolean("eula_accepted", false); // the settings outlive an earlier test's start
        Opera eula = Robolectric.buildActivity(Opera.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        View welcome = eula.findViewById(R.id.welcome_container);
        AppStart.idleUntil(welcome::isShown);
        // The progress ends in the welcome message (not the start failure's), once the engine has started.
        assertFalse(eula.findViewById(R.id.boosting_container).isShown());
        assertEquals(eula.getString(R.string.generic_welcome, eula.getString(R.string.app_name_title)),
                ((TextView) eula.findViewById(R.id.welcome_text)).getText().toString());
        boolean[] started = {false};
        BrowserStartupManager.requestStartup(new StartupListener() {
            @Override
            public void onStarted() {
                started[0] = true;
            }

            @Override
            public void onFailed() {
            }
        });
        assertTrue(started[0]);
    }

    /** The first run's intro, once welcoming, accepts the EULA with its continue button and hands the launch on to the browser. */
    @Test
    public void firstRunIntroContinueButtonAcceptsTheEulaAndStartsTheBrowser() {
        socialConfig(false); // the classic layout, whatever an earlier test loaded
        AppServices.getSettings().putBoolean("eula_accepted", false);
        Opera eula = Robolectric.buildActivity(Opera.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        View button = eula.findViewById(R.id.continue_button);
        AppStart.idleUntil(button::isShown);
        button.performClick();
        assertTrue(AppServices.getSettings().getBoolean("eula_accepted"));
        assertEquals(BrowserActivity.class.getName(), Shadows.shadowOf(eula).getNextStartedActivity().getComponent().getClassName());
        assertTrue(eula.isFinishing());
    }

    /** The intro's text links the EULA; the link shows it in place of the intro. */
    @Test
    public void firstRunIntroEulaLinkOpensTheEula() {
        AppServices.getSettings().putBoolean("eula_accepted", false);
        Opera eula = Robolectric.buildActivity(Opera.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        TextView info = eula.findViewById(R.id.info_text);
        AppStart.idleUntil(info::isShown);
        Spanned text = (Spanned) info.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("End-user license agreement", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(info); // as the text's link movement delivers a tap on it
        settle();
        TextView shown = eula.findViewById(R.id.eula);
        assertTrue(shown.isShown());
        assertTrue(shown.getText().toString(), shown.getText().toString().startsWith("End-user license agreement"));
    }

    @Test
    public void splashCoversTheBrowserUntilItsFirstTabIsReady() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, launch()).create();
        BrowserActivity browser = controller.get();
        assertNotNull(browser.findViewById(R.id.splash_ui));
        assertNull(browser.tabManager.currentTab);
        controller.start().postCreate(null).resume().visible();
        AppStart.idleUntil(() -> browser.activityState.started);
        settle();
        assertNull(browser.findViewById(R.id.splash_ui));
        assertNotNull(browser.tabManager.currentTab);
        controller.destroy();
    }

    @Test
    public void browsableViewStartedInTheAppOpensInTheBrowser() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, launch()).setup();
        BrowserActivity browser = controller.get();
        AppStart.idleUntil(() -> browser.activityState.started);
        settle();
        browser.getApplication().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/news"))
                .addCategory(Intent.CATEGORY_BROWSABLE));
        settle();
        assertNull(Shadows.shadowOf(browser.getApplication()).getNextStartedActivity());
        assertEquals(1, browser.tabManager.getTabCount());
        assertEquals("http://example.com/news", browser.tabManager.currentTab.getUrl());
        // The start page steps back: its feed is hidden, and the bottom bar offers home.
        assertFalse(browser.findViewById(R.id.view_pager).isShown());
        assertTrue(browser.findViewById(R.id.bottom_navigation_bar_home_button).isShown());
        controller.destroy();
    }
}
