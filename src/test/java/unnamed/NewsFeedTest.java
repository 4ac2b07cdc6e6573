package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;
import com.opera.android.dashboard.newsfeed.api.DashboardService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.WebContents;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubs.server.Services;

/**
 * The news feed as the browser's dashboard shows it, fed by the news server stand-in: the
 * main feed and the category feeds from the category manifest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class NewsFeedTest {
    private static Services services;
    private NewsFeedPage page;
    private BaseBrowserActivity activity;
    private ActivityController<BaseBrowserActivity> controller;

    /** Before the application starts: it resolves the news hosts as it is created. */
    @BeforeClass
    public static void servers() throws Exception {
        System.setProperty("server.social", "false"); // the classic layout's start page, its news pager
        services = AppStart.servers();
    }

    /**
     * As EulaActivity does on a first run, the browser starts once the news hosts are loaded (the
     * host config is reloaded when an earlier test left the manager loaded from another server).
     */
    @Before
    public void start() throws Exception {
        AppServices.getSettings().putBoolean("eula_accepted", true);
        boolean[] loaded = {false};
        NewsFeedManager manager = NewsFeedManager.getInstance();
        if (!services.server.url().equals(DashboardService.getInstance().accountId)) {
            // Loaded, or left loading, for an earlier test's application: loaded once more here.
            try {
                EventBus.unregister(DashboardService.getInstance().observer);
            } catch (IllegalArgumentException notRegistered) {
            }
            manager.loaded = false;
            manager.configSubject = null;
        }
        manager.load(() -> loaded[0] = true);
        for (int i = 0; i < 100 && !loaded[0]; i++) {
            idle();
        }
        clearEngineStarted();
        // The feeds' static state outlives the test's install: their articles (the cache and the repository's database)
        // and the shown articles reported with each feed request. A new process on this install starts without them.
        ((java.util.Map<?, ?>) ReflectionHelpers.getField(ArticleCache.getInstance(), "cachesByTag")).clear();
        ReflectionHelpers.setStaticField(ArticleRepository.class, "instance", ReflectionHelpers.callConstructor(ArticleRepository.class,
                ClassParameter.from(DashboardService.class, DashboardService.getInstance()),
                ClassParameter.from(FeedTracker.class, FeedTracker.getInstance()),
                ClassParameter.from(NewsEventLogger.class, NewsEventLogger.getInstance())));
        FeedTracker.getInstance().getPrimaryKeys().clear();
        java.lang.reflect.Field factory = FeedProviderFactory.class.getDeclaredField("instance"); // it keeps the application that made it
        factory.setAccessible(true);
        factory.set(null, null);
        controller = AppStart.<BaseBrowserActivity>browser(new android.content.Intent(android.content.Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        AppStart.idleUntil(() -> activity.activityState.started); // the engine's library loads on a pool thread
        idle();
        page = (NewsFeedPage) ((WebTab) activity.contentView.model.currentTab).delegate;
    }

    /**
     * The activity ends, so that its event handlers leave the bus as the app's would; its feed pages let their
     * views go (the app has one activity a process), as a new process would find the bus.
     */
    @After
    public void finish() {
        controller.pause().stop().destroy();
        for (FeedPagerPage feed : page.state.getAdapter().pages) {
            feed.setActive(false);
        }
        // The pushed-content handler outlives the application: its versions go with this install.
        com.opera.android.ShadowPushedContentHandler.handler.prefs.edit().clear().commit();
    }

    /** The main feed shows the newest articles of all categories, one page of them. */
    @Test
    public void mainFeedShowsCards() throws Exception {
        FeedView main = (FeedView) feed("main_feeds");
        AppStart.idleUntil(() -> texts(main).contains("City opens new river park")); // the first page
        assertTrue(texts(main).toString(), texts(main).contains("City opens new river park"));
        int[] strip = new int[2], card = new int[2]; // the first card shows below the category strip, not under it
        page.state.indicator.getLocationInWindow(strip);
        main.recyclerView.getChildAt(0).getLocationInWindow(card);
        assertTrue(card[1] >= strip[1] + page.state.indicator.getHeight());
        main.recyclerView.scrollToPosition(Math.max(position(main, "e5"), 0)); // further down the first page
        idle();
        List<String> titles = texts(main);
        assertTrue(titles.toString(), titles.contains("Small rocket reaches orbit on second try"));
        assertFalse(titles.toString(), titles.contains("Rocket lift-off in slow motion"));
    }

    /** A card shows its image, the served thumbnail, and the people who shared it side by side. */
    @Test
    public void cardShowsItsImageAndWhoSharedIt() throws Exception {
        FeedView main = (FeedView) feed("main_feeds");
        AppStart.idleUntil(() -> texts(main).contains("City opens new river park")); // the first page
        View card = row(main.recyclerView, "City opens new river park");
        android.widget.ImageView image = card.findViewById(R.id.media);
        AppStart.idleUntil(() -> image.getDrawable() != null);
        assertTrue(image.getHeight() > 0 && image.getDrawable() != null);
        ViewGroup shared = card.findViewById(R.id.avatars);
        assertEquals("u-2", ((TextView) shared.getChildAt(1)).getText().toString());
        assertTrue(shared.getChildAt(1).getLeft() >= shared.getChildAt(0).getRight());
    }

    /** The main feed asks for its next page when the list's end comes into view (a "load more"). */
    @Test
    public void mainFeedPagesOnAtItsEnd() throws Exception {
        FeedView feed = (FeedView) feed("main_feeds");
        AppStart.idleUntil(() -> feed.adapter.items.stream().anyMatch(item -> item.kind == 2)); // the first page
        for (int i = 0; i < 5 && position(feed, "g1") < 0; i++) { // to each new end
            int count = feed.adapter.getItemCount();
            feed.recyclerView.scrollToPosition(count - 1);
            AppStart.idleUntil(() -> position(feed, "g1") >= 0 || feed.adapter.getItemCount() != count); // the next page
            idle();
        }
        feed.recyclerView.scrollToPosition(Math.max(position(feed, "g1"), 0));
        idle();
        AppStart.idleUntil(() -> texts(feed).contains("Rocket lift-off in slow motion"));
        assertTrue(texts(feed).toString(), texts(feed).contains("Rocket lift-off in slow motion")); // on the last page
    }

    @Test
    public void categoryFeedShowsOnlyItsCategory() throws Exception {
        assertTrue(page.state.scrollToFeed(new FeedKey("sports"), false));
        idle();
        View sports = feed("sports");
        AppStart.idleUntil(() -> texts(sports).contains("Home side wins the cup final") && texts(sports).contains("Marathon record falls in warm weather")); // its page
        List<String> titles = texts(sports);
        assertTrue(titles.toString(), titles.contains("Home side wins the cup final"));
        assertTrue(titles.toString(), titles.contains("Marathon record falls in warm weather"));
        assertFalse(titles.toString(), titles.contains("City opens new river park"));
    }

    /** A category feed's card names its article's source by the source's name, not its id. */
    @Test
    public void categoryFeedCardNamesItsSource() throws Exception {
        FeedView sports = (FeedView) feed("sports");
        AppStart.idleUntil(() -> texts(sports).contains("Home side wins the cup final")); // its page
        List<String> card = texts(row(sports.recyclerView, "Home side wins the cup final"));
        assertTrue(card.toString(), card.contains("Sport Desk"));
    }

    /** The pager's "+" opens the category list; in its edit mode a tap on a subscribed category unsubscribes it. */
    @Test
    public void unsubscribingACategoryRemovesItsFeed() throws Exception {
        page.state.indicator.findViewById(R.id.subscribe_more).performClick();
        idle();
        RecyclerView list = shown(SubscriptionFragment.class).recyclerView;
        View sports = row(list, "Sports");
        sports.performLongClick();
        row(list, "Sports").performClick();
        idle();
        AppStart.idleUntil(() -> !AppInfo.isSubscribed(new FeedKey("sports")) && page.state.feedAdapter.positionOf(new FeedKey("sports")) < 0);
        assertFalse(AppInfo.isSubscribed(new FeedKey("sports")));
        assertTrue(page.state.feedAdapter.positionOf(new FeedKey("sports")) < 0);
        assertTrue(page.state.feedAdapter.positionOf(new FeedKey("tech")) >= 0);
    }

    /** A tap on a subscribed category in the category list turns the news pager to that category's feed. */
    @Test
    public void tappingACategoryShowsItsFeed() throws Exception {
        page.state.indicator.findViewById(R.id.subscribe_more).performClick();
        idle();
        row(shown(SubscriptionFragment.class).recyclerView, "Sports").performClick();
        idle();
        AppStart.idleUntil(() -> new FeedKey("sports").equals(page.state.currentFeed()));
        assertEquals(new FeedKey("sports"), page.state.currentFeed());
    }

    /** Pausing the browser stops the shown feed: its cards are no longer seen (their impressions stop). */
    @Test
    public void pausingTheBrowserStopsTheShownFeed() throws Exception {
        RecyclerView cards = ((FeedView) feed("recommended")).recyclerView;
        AppStart.idleUntil(() -> texts(cards).contains("City opens new river park")); // its page
        BaseCardHolder card = (BaseCardHolder) cards.getChildViewHolder(row(cards, "City opens new river park"));
        AppStart.idleUntil(() -> card.visibleToUser);
        assertTrue(card.visibleToUser);
        controller.pause();
        assertFalse(card.visibleToUser);
        controller.resume();
    }

    /** The seen cards are reported: their impressions go up with the session events. */
    @Test
    public void seenCardsAreReported() throws Exception {
        feed("recommended");
        AppStart.idleUntil(() -> services.news.impressions.contains("e1"));
        assertTrue(services.news.impressions.toString(), services.news.impressions.contains("e1"));
    }

    /** A card's menu: "not interested", a reason and OK send the negative feedback, which the server records; a refresh leaves the card out. */
    @Test
    public void notInterestedIsSentAsFeedback() throws Exception {
        FeedView feed = (FeedView) submitFromCardMenu("Rail line to reopen next spring", 2131493650, NegativeFeedbackDialog.class);
        AppStart.idleUntil(() -> recorded("e2/negative"));
        assertEquals(Integer.valueOf(1), services.news.feedback.get("e2/negative"));
        EventBus.post(new FeedRequestParams(FeedConfig.MAIN_FEED, RefreshTrigger.PULL_TO_REFRESH));
        idle();
        // the refresh's answer: its first page takes the next article in the left-out one's place
        AppStart.idleUntil(() -> position((FeedView) feed, "e6") >= 0);
        idle();
        assertFalse(texts(feed).toString(), texts(feed).contains("Rail line to reopen next spring"));
    }

    /** A card's menu: "report", a reason and OK send the report to the server. */
    @Test
    public void reportIsSentToTheServer() throws Exception {
        submitFromCardMenu("City opens new river park", 2131493651, NewsReportDialog.class);
        AppStart.idleUntil(() -> recorded("e1/report"));
        assertEquals(Integer.valueOf(1), services.news.feedback.get("e1/report"));
    }

    /** The main feed card's menu item, then the dialog's first reason and OK. */
    private View submitFromCardMenu(String title, int item, Class<? extends ReportDialogFragment> type) throws Exception {
        FeedView feed = (FeedView) feed("main_feeds");
        AppStart.idleUntil(() -> texts(feed.recyclerView).contains(title)); // the first page
        SettingsScreenTest.tap(row(feed.recyclerView, title).findViewById(R.id.actions)); // the card's menu control, where the laid-out list shows it
        idle();
        View dimmer = activity.findViewById(R.id.root_dimmer);
        assertTrue(!dimmer.isShown() || dimmer.getBackground().getAlpha() < 255); // shown, the feed shows through the dim behind the menu
        activity.findViewById(item).performClick();
        idle();
        ReportDialogFragment dialog = shown(type);
        dialog.reasonContainer.getChildAt(0).performClick();
        dialog.submitButton.performClick();
        idle();
        return feed;
    }

    /** A gallery card opens the article's image gallery, which pages through its images. */
    @Test
    public void galleryPagesThroughTheImages() throws Exception {
        assertTrue(page.state.scrollToFeed(new FeedKey("world"), false));
        idle();
        RecyclerView world = ((FeedView) feed("world")).recyclerView;
        AppStart.idleUntil(() -> texts(world).contains("Harbour festival in pictures")); // its page
        row(world, "Harbour festival in pictures").performClick();
        idle();
        ImageGalleryFragment gallery = shown(ImageGalleryFragment.class);
        AppStart.idleUntil(() -> texts(gallery.getView()).toString().contains("1/3  Tall ships in the harbour"));
        assertTrue(texts(gallery.getView()).toString(), texts(gallery.getView()).toString().contains("1/3  Tall ships in the harbour"));
        gallery.pager.setCurrentItem(1);
        idle();
        AppStart.idleUntil(() -> texts(gallery.getView()).toString().contains("2/3  Fireworks over the water"));
        assertTrue(texts(gallery.getView()).toString(), texts(gallery.getView()).toString().contains("2/3  Fireworks over the water"));
    }

    /** The news settings' "show feed" switch turned off takes the feeds off the pager: the Speed dial page stays alone. */
    @Test
    public void newsSettingsTurnTheFeedOff() throws Exception {
        EventBus.post(FragmentNavigation.forFragmentTransit(new NewsfeedSettingsFragment(), 4099));
        idle();
        shown(NewsfeedSettingsFragment.class).getView().findViewById(R.id.settings_show_newsfeed).performClick();
        idle();
        assertFalse(AppServices.getSettings().getBoolean("enable_newsfeed"));
        assertEquals(1, page.state.getAdapter().getCount());
        assertEquals(FeedConfig.SPEED_DIALS, page.state.getAdapter().getFeedKey(0));
        AppServices.getSettings().putBoolean("enable_newsfeed", true); // the settings outlive the test
    }

    /** The feed card settings come from the server's feed config as the app starts. */
    @Test
    public void feedConfigComesFromTheServer() {
        assertEquals(7, NewsFeedStore.getRateUsDurationDays());
        assertEquals(20, NewsFeedStore.getRateUsArticleConsumed());
    }

    /** A category whose feed answer is empty shows the feed's empty state. */
    @Test
    public void emptyFeedShowsTheEmptyState() throws Exception {
        assertTrue(page.state.scrollToFeed(new FeedKey("science"), false));
        idle();
        View feed = feed("science");
        AppStart.idleUntil(() -> feed.findViewById(R.id.opera_news_stub) != null && feed.findViewById(R.id.opera_news_stub).isShown()); // its empty answer
        assertTrue(feed.findViewById(R.id.opera_news_stub).isShown());
        assertFalse(((FeedView) feed).recyclerView.isShown());
    }

    /**
     * A page saved to the reading list over two hours ago is shown once in the main feed's reading-list card
     * (the server's manifest lists the main feed).
     */
    @Test
    public void mainFeedShowsTheReadingListCard() throws Exception {
        WebContents saved = new WebContents();
        saved.getNavigationController().loadUrl(new LoadUrlParams("http://page.example/saved"));
        PageSaver saver = ((com.opera.android.OperaApplication) activity.getApplication()).getServiceHandle();
        assertTrue(saver.savePageToFile(saved, "http://page.example/saved", "Saved for later"));
        FeedPrefsHolder.feedPrefs.putLong("reading_list_last_update_time", System.currentTimeMillis() - 3 * 3600000L);
        EventBus.post(new FeedRequestParams(FeedConfig.MAIN_FEED, RefreshTrigger.PULL_TO_REFRESH));
        idle();
        FeedView main = (FeedView) feed("main_feeds");
        AppStart.idleUntil(() -> main.adapter.items.stream().anyMatch(item -> item.kind == 11)); // the refresh's answer
        int card = 0;
        while (main.adapter.items.get(card).kind != 11) { // where the refresh merged it in
            card++;
        }
        main.recyclerView.scrollToPosition(card);
        idle();
        assertTrue(texts(main).toString(), texts(main).contains("Saved for later"));
        assertEquals(0, NewsFeedStore.getReadingListLastUpdateTime());
    }

    /**
     * The rate-us card comes into the main feed after as many searches as the server's feed config names (3);
     * "not now" removes it and asks why; seven days on (the config's days) it comes again, and "rate" opens the
     * app's store page and marks the app rated.
     */
    @Test
    public void rateUsCardShowsAfterSearchesAndItsButtonsAct() throws Exception {
        FeedView main = (FeedView) feed("main_feeds");
        RecyclerView list = main.recyclerView;
        AppStart.idleUntil(() -> main.adapter.items.stream().anyMatch(item -> item.kind == 2)); // the feed's first page
        for (int i = 0; i < 3; i++) {
            assertNull(shownView(list, R.id.primary_button));
            EventBus.post(new SearchPerformedEvent());
            idle();
        }
        AppStart.idleUntil(() -> shownView(list, R.id.primary_button) != null);
        shownView(list, R.id.primary_button).performClick();
        idle();
        shown(ItemSelectDialog.class);
        assertNull(shownView(list, R.id.primary_button));
        SharedPreferences rateUs = RateUsManager.getInstance().preferences;
        rateUs.edit().putLong("lastShown", System.currentTimeMillis() - java.util.concurrent.TimeUnit.DAYS.toMillis(7)).apply();
        EventBus.post(new SearchPerformedEvent());
        idle();
        AppStart.idleUntil(() -> shownView(list, R.id.secondary_button) != null);
        shownView(list, R.id.secondary_button).performClick();
        idle();
        assertTrue(rateUs.getBoolean("rated", false));
        assertEquals("market://details?id=" + activity.getPackageName(),
                Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        assertNull(shownView(list, R.id.secondary_button));
    }

    /**
     * A refreshed main feed holds its ad slots; the ad stand-in fills none, so they stay hidden among
     * the articles.
     */
    @Test
    public void adSlotsStayHiddenWithoutAds() throws Exception {
        FeedView main = (FeedView) feed("main_feeds");
        EventBus.post(new FeedRequestParams(FeedConfig.MAIN_FEED, RefreshTrigger.PULL_TO_REFRESH));
        idle();
        AppStart.idleUntil(() -> java.util.stream.IntStream.range(0, main.adapter.getItemCount()).anyMatch(i -> main.adapter.getItemViewType(i) == 25));
        int slot = 0;
        while (main.adapter.getItemViewType(slot) != 25) { // the big slot
            slot++;
        }
        main.recyclerView.scrollToPosition(slot); // laid out, below the category strip
        idle();
        assertFalse(main.recyclerView.findViewHolderForAdapterPosition(slot).itemView.isShown());
        boolean articleShown = false;
        for (int i = 0; i < main.recyclerView.getChildCount(); i++) {
            articleShown |= main.recyclerView.getChildViewHolder(main.recyclerView.getChildAt(i)).getItemViewType() == 1;
        }
        assertTrue(articleShown);
    }

    /** The main feed holds a hot topic's card, listing the topic's articles with their pictures, and the trending card. */
    @Test
    public void mainFeedShowsHotTopicAndTrendingCards() throws Exception {
        FeedView main = (FeedView) feed("main_feeds");
        AppStart.idleUntil(() -> main.adapter.items.stream().anyMatch(item -> item.kind == 2)); // the feed's first page
        int card = 0;
        while (main.adapter.items.get(card).kind != 2) { // the hot topic's
            card++;
        }
        main.recyclerView.scrollToPosition(card);
        idle();
        View topicCard = main.recyclerView.findViewHolderForAdapterPosition(card).itemView;
        List<String> topic = texts(topicCard);
        assertTrue(topic.toString(), topic.contains("Probe sends first images from orbit")); // the topic's newest
        android.widget.ImageView image = topicCard.findViewById(R.id.image); // its article's picture, laid out and loaded
        AppStart.idleUntil(() -> image.getDrawable() != null);
        assertTrue(image.getHeight() > 0 && image.getDrawable() != null);
        assertTrue(texts(main).toString(), texts(main).contains("Trending now"));
    }

    /** A tap on the trending card opens the trending page, a feed of the most popular articles. */
    @Test
    public void trendingCardOpensTheTrendingPage() throws Exception {
        FeedView main = (FeedView) feed("main_feeds");
        AppStart.idleUntil(() -> main.adapter.items.stream().anyMatch(item -> item.kind == 12)); // the feed's first page
        int card = 0;
        while (main.adapter.items.get(card).kind != 12) { // the trending card's
            card++;
        }
        main.recyclerView.scrollToPosition(card - 1); // as it comes in view (seen whole, its articles would be read)
        idle();
        main.recyclerView.findViewHolderForAdapterPosition(card).itemView.performClick();
        idle();
        FeedPage trending = (FeedPage) ((WebTab) activity.tabManager.currentTab).delegate;
        assertEquals(new FeedKey(FeedKind.TRENDING, "today"), trending.category);
        AppStart.idleUntil(() -> texts(trending.getView()).contains("City opens new river park"));
        assertTrue(texts(trending.getView()).toString(), texts(trending.getView()).contains("City opens new river park"));
    }

    /**
     * The feed config's articles lab names the card style: with style 1 the next start shows the main feed's
     * articles in the layout without description (their summaries); the experiments that the feed answers name go back with the
     * session reports.
     */
    @Test
    public void feedConfigChoosesTheCardLayoutAndExperimentsAreReported() throws Exception {
        com.google.gson.JsonObject lab = new com.google.gson.JsonObject();
        lab.addProperty("main_article_card_style", 1);
        services.news.feedConfig.add("articles_lab", lab);
        try {
            AppStart.loadNews(); // the next start fetches the config
            AppStart.idleUntil(() -> SessionId.getSessionId() == 1);
            finish();
            start();
            View main = feed("main_feeds");
            AppStart.idleUntil(() -> texts(main).contains("City opens new river park")); // the first page
            List<String> shown = texts(main);
            assertTrue(shown.toString(), shown.contains("City opens new river park"));
            assertFalse(shown.toString(), shown.contains("The riverside park adds six kilometres of paths and a public beach."));
        } finally {
            services.news.feedConfig.remove("articles_lab");
            AppStart.loadNews();
            AppStart.idleUntil(() -> SessionId.getSessionId() == -1);
        }
        AppStart.idleUntil(() -> services.news.reportedExperiments.contains("feed_ranking=recent"));
        assertTrue(services.news.reportedExperiments.toString(), services.news.reportedExperiments.contains("feed_ranking=recent"));
    }

    /**
     * In the category list's edit mode a subscribed category dragged above another takes its place, and the news
     * pager's pages follow; one dragged onto the unsubscribed section's title is unsubscribed and its feed goes.
     */
    @Test
    public void draggingCategoriesReordersAndUnsubscribesTheirFeeds() throws Exception {
        page.state.indicator.findViewById(R.id.subscribe_more).performClick();
        idle();
        RecyclerView list = shown(SubscriptionFragment.class).recyclerView;
        row(list, "Science").performLongClick();
        idle();
        int tech = page.state.feedAdapter.positionOf(new FeedKey("tech"));
        drag(list, row(list, "Science"), row(list, "Technology"), -0.5f, 3);
        assertEquals(tech, page.state.feedAdapter.positionOf(new FeedKey("science")));
        assertEquals(tech + 1, page.state.feedAdapter.positionOf(new FeedKey("tech")));
        drag(list, row(list, "World"), row(list, activity.getString(R.string.subscription_unsubscribed_title)), 0.5f, 1);
        assertFalse(AppInfo.isSubscribed(new FeedKey("world")));
        assertTrue(page.state.feedAdapter.positionOf(new FeedKey("world")) < 0);
        AppInfo.subscribe(activity, new FeedKey("world"), "World", false); // the subscriptions outlive the test
    }

    /**
     * The settings screen's country choice lists the news server's countries and languages; a pick is stored and the
     * feeds are asked for again in its country and language.
     */
    @Test
    public void countryPickedInTheSettingsAsksTheFeedsInItsLanguage() throws Exception {
        LocaleSetting before = AppServices.getSettings().getServerSelection();
        View choice = SettingsScreenTest.openClassicSettings(activity).findViewById(R.id.country_choice);
        RecyclerView countries = (RecyclerView) SettingsScreenTest.opened(choice).getView().findViewById(2131493715);
        row(countries, "India - Hindi").performClick();
        idle();
        AppStart.idleUntil(() -> services.news.feedLocales.contains("IN/hi"));
        assertEquals("hi", AppServices.getSettings().getServerSelection().getLanguage().getCode());
        assertTrue(services.news.feedLocales.toString(), services.news.feedLocales.contains("IN/hi"));
        AppServices.getSettings().setServerSelection(before); // the settings outlive the test
    }

    /** An article opened from a card and left again is reported with its reading time (a "stay") as the browser closes. */
    @Test
    public void readArticleIsReportedAsTheBrowserCloses() throws Exception {
        FeedTracker.getInstance().loading = false; // an earlier test's close began an upload whose looper was reset
        RecyclerView recommended = ((FeedView) feed("recommended")).recyclerView;
        AppStart.idleUntil(() -> texts(recommended).contains("City opens new river park")); // its page
        row(recommended, "City opens new river park").performClick();
        idle();
        activity.onBackPressed();
        idle();
        finish();
        AppStart.idleUntil(() -> services.news.stays.contains("e1"));
        assertTrue(services.news.stays.toString(), services.news.stays.contains("e1"));
        start(); // for @After
    }

    /** The feed's poll shows the count of new articles over it; after an article the feed opens again with it. */
    @Test
    public void newArticlesBadgeShowsAfterThePollAndTheFeedOpensAgainAfterAnArticle() throws Exception {
        finish();
        // The command line's poll interval, in seconds (a minute without it).
        ((com.opera.android.OperaApplication) AppServices.getContext()).commandLine.appendSwitch("news-update-time-interval=1");
        start();
        RecyclerView recommended = ((FeedView) feed("recommended")).recyclerView; // a feed shown: its poll starts
        FeedHeader header = page.state.feedBar;
        assertTrue(AppStart.idleUntil(() -> header.badgeView != null && header.badgeView.isShown()));
        assertTrue(((TextView) header.badgeView).getText().toString().matches("\\d+"));
        AppStart.idleUntil(() -> texts(recommended).contains("City opens new river park"));
        row(recommended, "City opens new river park").performClick();
        idle();
        activity.onBackPressed();
        idle();
        assertTrue(page.getView().isShown());
        assertTrue(header.badgeView != null && header.badgeView.isShown());
    }

    /**
     * A touch down on the row, the list's first move (which it takes over), then steps to the target row's place
     * (shifted by part of its height) and the lift; no time passes at the last step, where the list would scroll.
     */
    private static void drag(View list, View row, View target, float shift, int steps) throws InterruptedException {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        float dy = target.getTop() - row.getTop() + target.getHeight() * shift;
        touch(list, android.view.MotionEvent.ACTION_DOWN, x, y);
        touch(list, android.view.MotionEvent.ACTION_MOVE, x, y + 1);
        for (int i = 1; i < steps; i++) {
            touch(list, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / steps);
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, x, y + dy, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    private static void touch(View list, int action, float x, float y) {
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The place of the article with this entry id in the feed's items, or -1. */
    private static int position(FeedView feed, String entryId) {
        List<ImpressionTracker> items = new ArrayList<>(feed.adapter.items);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).source instanceof ArticleWrapper && entryId.equals(((ArticleWrapper) items.get(i).source).article.getNewsEntryId())) {
                return i;
            }
        }
        return -1;
    }

    /** The news stand-in's feedback count for "entry/type" (its map is filled on the server's thread). */
    private static boolean recorded(String feedback) {
        synchronized (services.news) {
            return services.news.feedback.containsKey(feedback);
        }
    }

    private <T> T shown(Class<T> type) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getSupportFragmentManager().getFragments());
    }

    private static View shownView(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + texts(list));
    }

    /**
     * The engine's started state outlives the test's activity in this process; a new activity
     * would then set its browser up in onCreate, before its fragment's views exist.
     */
    private static void clearEngineStarted() throws Exception {
        java.lang.reflect.Field state = BrowserStartupManager.class.getDeclaredField("state");
        state.setAccessible(true);
        state.setInt(null, StartupState.IDLE);
        java.lang.reflect.Field instance = InitGate.class.getDeclaredField("INSTANCE");
        java.lang.reflect.Field flags = InitGate.class.getDeclaredField("readyFlags");
        instance.setAccessible(true);
        flags.setAccessible(true);
        Object gate = instance.get(null);
        flags.setInt(gate, flags.getInt(gate) & ~1);
    }

    /** The pager's page of the feed with this key, brought in front. */
    /** The category tabs read whole on a phone screen: light labels on the strip's dark ground, none cut. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void categoryTabsReadWhole() {
        int ground = ((android.graphics.drawable.ColorDrawable) page.state.indicator.getBackground()).getColor();
        List<String> labels = new ArrayList<>();
        ViewGroup strip = (ViewGroup) ((ViewGroup) page.state.indicator.findViewById(R.id.feed_page_tab_layout)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) strip.getChildAt(i);
            for (int j = 0; j < tab.getChildCount(); j++) {
                if (tab.getChildAt(j) instanceof TextView) {
                    TextView label = (TextView) tab.getChildAt(j);
                    labels.add(label.getText().toString());
                    assertEquals(labels.toString(), 0, label.getLayout().getEllipsisCount(label.getLineCount() - 1));
                    assertTrue(android.support.v4.graphics.ColorUtils.calculateContrast(label.getCurrentTextColor(), ground) >= 3);
                }
            }
        }
        assertTrue(labels.toString(), labels.contains("Sports") && labels.contains("Technology"));
    }

    private View feed(String key) throws InterruptedException {
        ViewGroup pager = page.state.pager;
        if (!new FeedKey(key).equals(page.state.getAdapter().getFeedKey(page.state.pager.getCurrentItem()))) {
            assertTrue(page.state.scrollToFeed(new FeedKey(key), false));
            idle();
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            FeedPagerPage feed = (FeedPagerPage) pager.getChildAt(i).getTag(R.id.feed_page);
            if (feed != null && key.equals(feed.getFeedKey().key)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + key);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
