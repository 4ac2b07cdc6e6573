package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.social.SocialSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Following through the app's social repository (what the follow buttons call), signed in to the news account. */
// A sandbox of its own (an extra, empty instrumented package): the app's singletons start as in a new process.
@Config(instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.social"})
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    /** Signed in to the news account (the sandbox keeps an earlier test's sign-in). */
    private static boolean signedIn(String name) throws Exception {
        return NewsFeedAuthManager.isLoggedIn() || AppStart.signIn(name);
    }

    /** The circle's first page, asked as the timeline feed asks it. */
    private static List<Article> timeline(SocialRepository social) {
        return social.api.getTimeline(social.getCommonParams(), social.getAuthHeaders(), NewsFeedStore.getNfaId(), null, 20, true, null)
                .toBlocking().single().getData();
    }

    private static int followedSources(SocialRepository social) {
        return social.api.getFollowingsCount(NewsFeedStore.getNfaId(), social.getCommonParams(), social.getAuthHeaders())
                .toBlocking().single().getData().getSourceCount();
    }

    @Test
    public void followingASourceFillsTheTimelineAndUnfollowingEmptiesIt() throws Exception {
        AppStart.started();
        assertTrue(signedIn("Lee"));
        SocialRepository social = DashboardService.getInstance().newsBarRepo;
        List<SocialSource> found = new ArrayList<>();
        social.fetchSources("source", null).subscribe(page -> found.addAll(page.getData()));
        AppStart.idleUntil(() -> !found.isEmpty());
        SocialSource source = found.get(0);
        List<Object> done = new ArrayList<>();
        social.toggleFollow(source).subscribe(done::add);
        AppStart.idleUntil(() -> done.size() == 1);
        assertTrue(source.isFollowed());
        assertEquals(1, followedSources(social));
        assertFalse(timeline(social).isEmpty());

        social.toggleFollow(source).subscribe(done::add);
        AppStart.idleUntil(() -> done.size() == 2);
        assertFalse(source.isFollowed());
        assertEquals(0, followedSources(social));
        assertTrue(timeline(social).isEmpty());
    }

    /** What the circle tab's feed shows (the social bar's discover tab opens the circle page). */
    private static List<String> circle(com.opera.android.SocialBrowserActivity browser) {
        browser.findViewById(com.opera.android.R.id.social_bottom_video_button).performClick();
        OmniBarSearchTest.settle();
        return NewsFeedTest.texts(browser.findViewById(com.opera.android.R.id.social_feed_view));
    }

    @Test
    public void circleTabOffersToFollowAndTheSourceProfilesButtonFollows() throws Exception {
        com.opera.android.SocialBrowserActivity browser = CommentsTest.socialBrowser("Kim");
        List<SocialSource> found = new ArrayList<>();
        DashboardService.getInstance().newsBarRepo.fetchSources("source", null).subscribe(page -> found.addAll(page.getData()));
        AppStart.idleUntil(() -> !found.isEmpty());
        // Following nothing, the circle offers to follow.
        assertTrue(circle(browser).contains(browser.getString(com.opera.android.R.string.circle_follow_card_title)));
        // The source's profile, as the sources list opens it; its follow button.
        SocialSourceFragment profile = SocialSourceFragment.newInstance(found.get(0), () -> { });
        EventBus.post(FragmentNavigation.forFragment(profile));
        AppStart.idleUntil(() -> profile.getView() != null);
        profile.getView().findViewById(com.opera.android.R.id.social_source_follow_button).performClick();
        assertTrue(AppStart.idleUntil(() -> profile.cardView.source.isFollowed()));
    }

    @Test
    public void sourceProfileShowsTheSourceAndItsPosts() throws Exception {
        BrowserStart.start();
        assertTrue(signedIn("Sam"));
        List<SocialSource> found = new ArrayList<>();
        DashboardService.getInstance().newsBarRepo.fetchSources("source", null).subscribe(page -> found.addAll(page.getData()));
        AppStart.idleUntil(() -> !found.isEmpty());
        SocialSourceFragment profile = SocialSourceFragment.newInstance(found.get(0), null);
        EventBus.post(new FragmentNavigation(profile));
        AppStart.idleUntil(() -> profile.getView() != null && profile.pagerAdapter.getCount() == 2);
        assertEquals(found.get(0).getName(), ((android.widget.TextView) profile.getView().findViewById(com.opera.android.R.id.social_source_name)).getText().toString());
    }

    @Test
    public void ownProfileShowsTheFollowingCount() throws Exception {
        BrowserStart.start();
        assertTrue(signedIn("Pat"));
        SocialRepository social = DashboardService.getInstance().newsBarRepo;
        List<SocialSource> found = new ArrayList<>();
        social.fetchSources("source", null).subscribe(page -> found.addAll(page.getData()));
        AppStart.idleUntil(() -> !found.isEmpty());
        SocialSource source = found.get(found.size() - 1);
        List<Object> done = new ArrayList<>();
        social.toggleFollow(source).subscribe(done::add);
        AppStart.idleUntil(() -> !done.isEmpty());
        int following = followedSources(social);
        SocialProfileFragment profile = SocialProfileFragment.newInstance(AppServices.getAccountManager());
        EventBus.post(FragmentNavigationBuilder.create(profile).build());
        AppStart.idleUntil(() -> profile.followingCount != null && profile.followingCount.getText().toString().equals(String.valueOf(following)));
        assertEquals(String.valueOf(following), profile.followingCount.getText().toString());
        assertTrue(following > 0);
        social.toggleFollow(source).subscribe(done::add);
        AppStart.idleUntil(() -> done.size() == 2);
    }

    @Test
    public void recommendedArticleShowsOnTheOwnProfile() throws Exception {
        AppStart.started();
        assertTrue(signedIn("Max"));
        Article article = new Article();
        article.setNewsEntryId("e2");
        SocialArticleActionBar bar = new SocialArticleActionBar(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get());
        bar.setArticle(article);
        bar.root.findViewById(com.opera.android.R.id.like_button).performClick();
        SocialRepository social = DashboardService.getInstance().newsBarRepo;
        List<Article> posts = new ArrayList<>();
        AppStart.idleUntil(() -> {
            posts.clear();
            posts.addAll(social.api.getUserPosts(social.getCommonParams(), NewsFeedStore.getNfaId(), null, 10, null).toBlocking().single().getData());
            return !posts.isEmpty();
        });
        assertEquals("e2", posts.get(0).getNewsEntryId());
    }

    @Test
    public void friendsOfFriendsFeedOffersToConnectTwitterUntilConnected() {
        // Twitter not connected: the section offers the connection.
        List<BaseFeedProvider> providers = FeedProviderFactory.getInstance((com.opera.android.OperaApplication) AppServices.getContext())
                .createProviders(new FeedKey(FeedType2.FRIENDS_OF_FRIENDS, ""));
        FetchState shown = providers.get(0).loadFeed(new CacheKey(FeedLoadType.REFRESH, 0, null, (byte) 0)).toBlocking().single();
        assertEquals(1, shown.items.size());
        assertEquals(TwitterFeedKind.TWITTER_FRIEND, ((KeyedFilterItem) shown.items.get(0).source).filter);
    }

    @Test
    public void connectingTwitterSignsInAndListsFriendsFromIt() throws Exception {
        stubs.server.Services services = AppStart.servers();
        com.opera.android.BrowserActivity browser = BrowserStart.start().get();
        assertTrue(signedIn("Dee"));
        services.twitter.addApp(browser.getString(com.opera.android.R.string.twitter_consumer_key),
                browser.getString(com.opera.android.R.string.twitter_consumer_secret)); // the app's client key, registered with Twitter
        long dee = services.twitter.addUser("dee", "Dee", "tw-pass");
        services.twitter.follow(dee, services.twitter.addUser("eve", "Eve", "eve-pass"));
        // The device has the Twitter app, whose sign-in answers with the session Twitter gives for the user's password.
        android.content.pm.PackageInfo twitterApp = new android.content.pm.PackageInfo();
        twitterApp.packageName = "com.twitter.android";
        org.robolectric.Shadows.shadowOf(browser.getPackageManager()).installPackage(twitterApp);
        ConnectedAccountsFragment connect = ConnectedAccountsFragment.newInstance(false);
        EventBus.post(new FragmentNavigation(connect));
        AppStart.idleUntil(() -> connect.getView() != null);
        connect.getView().findViewById(com.opera.android.R.id.twitter_sign_in_button).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult sso = org.robolectric.Shadows.shadowOf(browser).getNextStartedActivityForResult();
        assertEquals("com.twitter.android", sso.intent.getComponent().getPackageName());
        okhttp3.Request signIn = new okhttp3.Request.Builder().url(services.server.url() + "oauth/access_token").post(new okhttp3.FormBody.Builder()
                .add("x_auth_mode", "client_auth").add("x_auth_username", "dee").add("x_auth_password", "tw-pass").build()).build();
        android.content.Intent answer = new android.content.Intent();
        try (okhttp3.Response session = new okhttp3.OkHttpClient().newCall(signIn).execute()) {
            for (String pair : session.body().string().split("&")) {
                String[] kv = pair.split("=");
                answer.putExtra(kv[0], kv[1]);
            }
        }
        org.robolectric.Shadows.shadowOf(browser).receiveResult(sso.intent, android.app.Activity.RESULT_OK, answer);
        AuthProvider twitter = AppServices.getAccountManager().getProvider(AccountType.TWITTER);
        // Signed in (21.6), its profile and friends sent to the social service.
        assertTrue(AppStart.idleUntil(twitter::isReady));
        assertTrue(twitter.isSignedIn());

        // Friends from the connected network (16.6), as the Twitter tab of the sources asks for them.
        SocialRepository social = DashboardService.getInstance().newsBarRepo;
        List<SocialSource> friends = social.api.getExternalFriends(NewsFeedStore.getNfaId(), "twitter", null, 20,
                social.getCommonParams(), social.getAuthHeaders()).toBlocking().single().getData();
        assertEquals(1, friends.size());
        assertEquals("Eve", friends.get(0).getName());
        AppServices.getAccountManager().logOutProvider(twitter, new AuthListener() { });
    }
}
