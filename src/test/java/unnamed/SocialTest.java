package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.social.SocialSource;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Friends from a connected network and the friends-of-friends feed, signed in to the news account. */
// A sandbox of its own (an extra, empty instrumented package): the app's singletons start as in a new process.
@Config(instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.social"})
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    /** The browser of the test, closed after it. */
    private org.robolectric.android.controller.ActivityController<BaseBrowserActivity> start;

    /** The browser signed in to the news account through the avatar's e-mail form (the sandbox keeps an earlier test's sign-in). */
    private BaseBrowserActivity signedIn(String name) throws Exception {
        start = AppStart.newsSignIn(BrowserStart.start(), BrowserStart::start, name);
        return start.get();
    }

    @Test
    public void friendsOfFriendsFeedOffersToConnectTwitterUntilConnected() {
        // Twitter not connected: the section offers the connection.
        List<BaseFeedProvider> providers = FeedProviderFactory.getInstance((com.opera.android.OperaApplication) AppServices.getContext())
                .createProviders(new FeedKey(FeedKind.FRIENDS_OF_FRIENDS, ""));
        FetchState shown = providers.get(0).loadFeed(new CacheKey(FeedLoadType.REFRESH, 0, null, (byte) 0)).toBlocking().single();
        assertEquals(1, shown.items.size());
        assertEquals(TwitterFeedKind.TWITTER_FRIEND, ((KeyedFilterItem) shown.items.get(0).source).filter);
    }

    /** The social layout's accounts screen, opened from the toolbar's profile button, connects Twitter. */
    @Test
    public void connectingTwitterSignsInAndListsFriendsFromIt() throws Exception {
        stubs.server.Services services = AppStart.servers();
        start = BrowserStart.start();
        long dee = services.twitter.addUser("dee", "Dee", "tw-pass");
        services.twitter.follow(dee, services.twitter.addUser("eve", "Eve", "eve-pass"));
        SettingsScreenTest.tap(start.get().findViewById(com.opera.android.R.id.user_avatar));
        signInToTwitter(services, start.get(), () -> SettingsScreenTest.tap(start.get().findViewById(com.opera.android.R.id.twitter_sign_in_button)), "dee");
        start.get().onBackPressed();
        start = AppStart.newsSignIn(start, BrowserStart::start, "Dee");

        // Friends from the connected network, as the Twitter tab of the sources asks for them.
        SocialRepository social = DashboardService.getInstance().newsBarRepo;
        List<SocialSource> friends = social.api.getExternalFriends(NewsFeedStore.getNfaId(), "twitter", null, 20,
                social.getCommonParams(), social.getAuthHeaders()).toBlocking().single().getData();
        assertEquals(1, friends.size());
        assertEquals("Eve", friends.get(0).getName());
    }

    /** The news pager's friends page, which the social layout's news button opens, offers to connect Twitter; once connected through its card, the page, made anew, shows what the Twitter friends shared. */
    @Test
    public void friendsPageOffersTwitterThenShowsFriendsPosts() throws Exception {
        stubs.server.Services services = AppStart.servers();
        BaseBrowserActivity browser = signedIn("Fay");
        long fay = services.twitter.addUser("fay", "Fay", "tw-pass");
        long gus = services.twitter.addUser("gus", "Gus", "gus-pass");
        services.twitter.follow(fay, gus);
        // Gus, on his own device, connected his Twitter account and recommended an article.
        post(services, "social_user_binding", "{\"payload\":{\"news_device_id\":\"gus-device\",\"platform\":\"twitter\",\"openid\":\"" + gus + "\",\"friends\":[]}}");
        post(services, "v1/ingest/activity/gus?uid=gus-device", "{\"content_entry_id\":\"e5\"}");
        BrowserMenuTest.showBottomBar((com.opera.android.SocialBrowserActivity) browser);
        SettingsScreenTest.tap(browser.findViewById(com.opera.android.R.id.social_bottom_news_button));
        FeedPresenter pager = browser.contentView; // off the start page the pager's category strip is hidden: the user swipes
        for (int i = 0; i < pager.pager.getAdapter().getCount() && !FeedConfig.FRIENDS_OF_FRIENDS.equals(pager.currentFeed()); i++) {
            swipe(pager.pager, -1);
        }
        String offer = browser.getString(com.opera.android.R.string.title_twitter_friend);
        assertTrue(AppStart.idleUntil(() -> NewsFeedTest.texts(friendsPage(pager)).contains(offer)));
        signInToTwitter(services, browser, () -> SettingsScreenTest.tap(friendsPage(pager).findViewById(com.opera.android.R.id.share_button)), "fay");
        assertTrue(AppStart.idleUntil(() -> NewsFeedTest.texts(friendsPage(pager)).contains("Small rocket reaches orbit on second try")));
        assertFalse(NewsFeedTest.texts(friendsPage(pager)).contains("City opens new river park")); // shared by no friend
    }

    /** The news pager's view of the friends page, null while it holds none. */
    private static android.view.View friendsPage(FeedPresenter pager) {
        for (int i = 0; i < pager.pager.getChildCount(); i++) {
            FeedPagerPage feed = (FeedPagerPage) pager.pager.getChildAt(i).getTag(com.opera.android.R.id.feed_page);
            if (feed != null && FeedConfig.FRIENDS_OF_FRIENDS.equals(feed.getFeedKey())) {
                return pager.pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Swipes the view from right to left (direction -1) or back, as a finger does. */
    private static void swipe(android.view.View view, int direction) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        for (int step = 0; step <= 9; step++) { // down at one side, moving to the other, up
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 9 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            SpeedDialTest.touch(view.getRootView(), action, at[0] + view.getWidth() * (0.5f - direction * (0.4f - 0.1f * Math.min(step, 8))), y);
        }
        com.opera.android.browser.CompressionReceiversTest.settle();
        view.computeScroll(); // the frame drawn once the page has slid in
    }

    private static void post(stubs.server.Services services, String path, String json) throws Exception {
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(services.server.url() + path)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build()).execute().close();
    }

    /** Twitter's app on the device answers the sign-in that the tap starts with the session Twitter gives for the user's password. */
    private static void signInToTwitter(stubs.server.Services services, android.app.Activity browser, Runnable tap, String user) throws Exception {
        services.twitter.addApp(browser.getString(com.opera.android.R.string.twitter_consumer_key),
                browser.getString(com.opera.android.R.string.twitter_consumer_secret)); // the app's client key, registered with Twitter
        android.content.pm.PackageInfo twitterApp = new android.content.pm.PackageInfo();
        twitterApp.packageName = "com.twitter.android";
        org.robolectric.Shadows.shadowOf(browser.getPackageManager()).installPackage(twitterApp);
        tap.run();
        org.robolectric.shadows.ShadowActivity.IntentForResult sso = org.robolectric.Shadows.shadowOf(browser).getNextStartedActivityForResult();
        assertEquals("com.twitter.android", sso.intent.getComponent().getPackageName());
        okhttp3.Request signIn = new okhttp3.Request.Builder().url(services.server.url() + "oauth/access_token").post(new okhttp3.FormBody.Builder()
                .add("x_auth_mode", "client_auth").add("x_auth_username", user).add("x_auth_password", "tw-pass").build()).build();
        android.content.Intent answer = new android.content.Intent();
        try (okhttp3.Response session = new okhttp3.OkHttpClient().newCall(signIn).execute()) {
            for (String pair : session.body().string().split("&")) {
                String[] kv = pair.split("=");
                answer.putExtra(kv[0], kv[1]);
            }
        }
        org.robolectric.Shadows.shadowOf(browser).receiveResult(sso.intent, android.app.Activity.RESULT_OK, answer);
        AuthProvider twitter = AppServices.getAccountManager().getProvider(AccountType.TWITTER);
        // Signed in, its profile and friends sent to the social service.
        assertTrue(AppStart.idleUntil(twitter::isReady));
        assertTrue(twitter.isSignedIn());
    }

    /** Twitter and the browser account signed out after each test: the sandbox keeps their sign-in. */
    @After
    public void signOutOfTwitter() {
        if (start != null) {
            start.pause().stop().destroy();
        }
        for (AccountType type : new AccountType[] {AccountType.TWITTER, AccountType.OPERA}) {
            AuthProvider provider = AppServices.getAccountManager().getProvider(type);
            if (provider.isSignedIn()) {
                AppServices.getAccountManager().logOutProvider(provider, new AuthListener() { });
            }
        }
    }
}
