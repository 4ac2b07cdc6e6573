/*
 * Drives the app's Retrofit SocialApi interface against the stub services, which are started fresh
 * before each test and stopped after it, so follows and recommendations never carry over between
 * tests. With the RxJava call adapter each call returns an Observable, read synchronously through
 * toBlocking().single(), and Gson decodes the bodies. The tests check that following and then
 * unfollowing a source changes the timeline size and the following count, and that recommending an
 * entry shows in hasRecommended and in the user's posts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.Services;

/** Following, the timeline, counts and recommending through the app's SocialApi against the social stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SocialServiceTest {
    /**
     * One immutable empty map, passed wherever a call takes a map argument.
     */
    private static final Map<String, String> NONE = Collections.emptyMap();
    private Services services;
    private SocialApi api;

    @Before
    public void start() throws Exception {
        services = Services.start();
        // Retrofit requires the base URL to end in "/"; the interface's relative paths are
        // resolved against it.
        api = new Retrofit.Builder().baseUrl(services.server.url())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(SocialApi.class);
    }

    @After
    public void stop() {
        services.server.stop();
    }

    private int timelineSize() {
        // Reads the first page of up to 20 timeline items for user "ann" and counts them.
        return api.getTimeline(NONE, NONE, "ann", null, 20, false, null).toBlocking().single().getData().size();
    }

    @Test
    public void followingASourceFillsTheTimelineAndCountsUntilUnfollowed() {
        // A newly started server holds no follows, so the timeline starts empty.
        assertEquals(0, timelineSize());
        assertTrue(api.followUser("ann", "daily-herald", NONE, NONE, new Object()).toBlocking().single().getOpenType().isSuccess());
        assertTrue(timelineSize() > 0);
        assertEquals(1, api.getFollowingsCount("ann", NONE, NONE).toBlocking().single().getData().getSourceCount());
        // The result is discarded, but single() still blocks until the call completes and throws
        // if it fails.
        api.unfollowUser("ann", "daily-herald", NONE, NONE).toBlocking().single();
        assertEquals(0, timelineSize());
        assertEquals(0, api.getFollowingsCount("ann", NONE, NONE).toBlocking().single().getData().getSourceCount());
    }

    @Test
    public void recommendedArticleShowsOnTheOwnProfile() {
        assertFalse(api.hasRecommended(NONE, NONE, "ann", "e1").toBlocking().single().getData().isHasRecommended());
        api.ingestActivity("ann", NONE, NONE, new RecommendRequest("e1")).toBlocking().single();
        assertTrue(api.hasRecommended(NONE, NONE, "ann", "e1").toBlocking().single().getData().isHasRecommended());
        // The newest post comes first with "latest", so the one just recommended is at index 0.
        assertEquals("e1", api.getUserPosts(NONE, "ann", null, 20, "latest").toBlocking().single().getData().get(0).getNewsEntryId());
    }
}
