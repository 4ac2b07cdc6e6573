package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;
import com.opera.android.dashboard.newsfeed.video.YoutubeFrameLayout;
import com.sprylab.android.widget.TextureVideoView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.server.Services;

/** The news feed's video cards (the "video" category of the news stand-in) and the opened video's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class NewsVideoTest {
    private static Services services;
    private ActivityController<BaseBrowserActivity> controller;
    private BaseBrowserActivity activity;
    private NewsFeedPage page;

    @BeforeClass
    public static void servers() throws Exception {
        System.setProperty("server.social", "false"); // the classic layout's start page, its news pager
        services = AppStart.servers();
    }

    @Before
    public void start() throws Exception {
        AppServices.getSettings().putBoolean("eula_accepted", true);
        controller = BrowserStart.start();
        activity = controller.get();
        page = (NewsFeedPage) ((WebTab) activity.contentView.model.currentTab).delegate;
    }

    /**
     * The activity ends, so that its event handlers leave the bus as the app's would; the app-wide
     * player slot is freed of the card that played in it.
     */
    @After
    public void finish() {
        if (AppServices.getTargetMatcher().target != null) {
            AppServices.getTargetMatcher().target.release();
        }
        controller.pause().stop().destroy();
    }

    /**
     * On an unmetered network the YouTube card in view plays through the player (the bottom bar hidden meanwhile);
     * in the player's fullscreen the back key leaves fullscreen and the video plays on.
     */
    @Test
    public void youtubeCardPlaysAndGoesFullscreenAndBack() throws Exception {
        onWifi();
        View row = row(feed("video"), "Tall ships sail into the harbour");
        assertEquals("2:05", ((TextView) row.findViewById(R.id.video_title)).getText().toString());
        YoutubeFrameLayout card = (YoutubeFrameLayout) row.findViewById(R.id.video_view);
        VideoPlayerController player = YoutubeFrameLayout.getPlayer(card);
        assertNotNull(player);
        assertEquals(PlayerState.PLAYING, player.state);
        assertTrue(player.youTubePlayer.isPlaying());
        assertFalse(activity.findViewById(R.id.bottom_nav).isShown());

        player.youTubePlayer.setFullscreen(true); // the player's own fullscreen button
        assertTrue(player.fullscreen);
        activity.onBackPressed();
        assertFalse(player.fullscreen);
        assertTrue(player.youTubePlayer.isPlaying());
    }

    /**
     * While a feed card plays, its bottom bar hidden, the feed reaches the screen's bottom (no empty band where the bar
     * was); once it stops (another category chosen) the feed ends at the bar again.
     */
    @Test
    public void feedTakesTheBarsRoomWhileACardPlays() throws Exception {
        onWifi();
        RecyclerView videos = feed("video");
        assertEquals(PlayerState.PLAYING, AppServices.getTargetMatcher().target.state);
        idle();
        assertEquals(videos.getRootView().getHeight(), bottom(videos));
        RecyclerView main = feed("main_feeds");
        assertNull(AppServices.getTargetMatcher().target);
        View bar = activity.findViewById(R.id.bottom_nav);
        assertEquals(bottom(bar) - bar.getHeight(), bottom(main));
    }

    /**
     * On Wi-Fi an MP4 card downloads its video from the media host into the cache and, once the video view has its
     * surface (the renderer's part) and the media is prepared, plays it muted.
     */
    @Test
    public void mp4CardDownloadsAndPlaysItsVideo() throws Exception {
        finish(); // the app starts again on Wi-Fi: the video feed, pinned next to the start page, binds its cards at start
        onWifi();
        start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0)); // the device decodes it
        View row = row(feed("video"), "Rocket lift-off in slow motion");
        TextureVideoView video = (TextureVideoView) row.findViewById(R.id.grid_item_text_texture_video_view);
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 480, 270);
        idle();
        AppStart.idleUntil(video::isPlaying); // once the media file has come from the server
        assertTrue(services.server.log.contains("GET /media/g1.mp4"));
        assertTrue(video.isPlaying());
    }

    /** A video card opens the video's screen: the video on top of the related videos of its category; a tap plays the first. */
    @Test
    public void openedVideoShowsItAndRelatedVideos() throws Exception {
        row(feed("video"), "Tall ships sail into the harbour").performClick();
        idle();
        CardPresenter screen = shown(CardPresenter.class);
        RecyclerView videos = (RecyclerView) screen.getView().findViewById(R.id.videos);
        assertEquals(3, videos.getAdapter().getItemCount()); // the video, its one related video and the list's end
        View first = row(videos, "Tall ships sail into the harbour");
        assertEquals(0, videos.getChildAdapterPosition(first));
        assertTrue(android.support.v4.graphics.ColorUtils.calculateContrast(((TextView) first.findViewById(R.id.title)).getCurrentTextColor(),
                ((android.graphics.drawable.ColorDrawable) screen.getView().getBackground()).getColor()) >= 3); // readable on the screen's ground
        assertEquals(1, videos.getChildAdapterPosition(row(videos, "The late goal that won the cup")));
        screen.getView().performClick();
        idle();
        VideoPlayerController player = YoutubeFrameLayout.getPlayer((YoutubeFrameLayout) first.findViewById(R.id.video_player));
        assertEquals(PlayerState.PLAYING, player.state);
    }

    /**
     * On Wi-Fi, where the feed's card was playing, the opened video's screen plays its video (the feed under it
     * stopped); in fullscreen the video keeps its card (not recycled under it) and takes the back key first; the
     * next back closes the screen, which frees its player.
     */
    @Test
    public void openedVideoLeavesFullscreenOnBackThenTheScreenCloses() throws Exception {
        onWifi();
        row(feed("video"), "Tall ships sail into the harbour").performClick();
        idle();
        CardPresenter screen = shown(CardPresenter.class);
        screen.getView().performClick();
        idle();
        RecyclerView videos = (RecyclerView) screen.getView().findViewById(R.id.videos);
        View first = row(videos, "Tall ships sail into the harbour");
        VideoPlayerController player = YoutubeFrameLayout.getPlayer((YoutubeFrameLayout) first.findViewById(R.id.video_player));
        assertEquals(PlayerState.PLAYING, player.state);

        player.youTubePlayer.setFullscreen(true); // the player's own fullscreen button
        assertFalse(videos.getChildViewHolder(first).isRecyclable());
        activity.onBackPressed();
        assertFalse(player.fullscreen);
        assertTrue(screen.isAdded());
        activity.onBackPressed();
        idle();
        assertFalse(screen.isAdded());
        assertEquals(PlayerState.RELEASED, player.state);
    }

    /**
     * On a metered network a GIF card waits with its play button and downloads nothing; a tap downloads the GIF's
     * video form from the media host and plays it.
     */
    @Test
    public void gifCardPlaysOnATapOnAMeteredNetwork() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0)); // the device decodes it
        finish(); // the app starts again without the GIF's video, which an earlier Wi-Fi test may have cached: the card binds at start
        VideoCache.getInstance().fileFor(services.server.url() + "media/g2.mp4").delete();
        start();
        RecyclerView list = feed("video");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        View row = row(list, "Cat leaps into a box");
        TextureVideoView video = (TextureVideoView) row.findViewById(R.id.grid_item_text_texture_video_view);
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 320, 240);
        idle();
        assertFalse(video.isPlaying());
        int downloads = java.util.Collections.frequency(services.server.log, "GET /media/g2.mp4");
        assertTrue(row.findViewById(R.id.grid_item_text_video_play_pause).performClick());
        idle();
        AppStart.idleUntil(video::isPlaying); // once the media file has come from the server
        assertEquals(downloads + 1, java.util.Collections.frequency(services.server.log, "GET /media/g2.mp4"));
        assertTrue(video.isPlaying());
    }

    /** The feed plays its videos on its own only on an unmetered network. */
    private static void onWifi() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private <T> T shown(Class<T> type) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getSupportFragmentManager().getFragments());
    }

    /** The pager's page of the feed with this key, scrolled to. */
    private RecyclerView feed(String key) throws InterruptedException {
        if (page.state.scrollToFeed(new FeedKey(key), false)) {
            idle();
        }
        ViewGroup pager = page.state.pager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            FeedPagerPage feed = (FeedPagerPage) pager.getChildAt(i).getTag(R.id.feed_page);
            if (feed != null && key.equals(feed.getFeedKey().key)) {
                return ((FeedView) pager.getChildAt(i)).recyclerView;
            }
        }
        throw new AssertionError("no page " + key);
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View titleView = list.getChildAt(i).findViewById(R.id.title);
            if (titleView instanceof TextView && title.contentEquals(((TextView) titleView).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + list.getChildCount() + " rows");
    }

    private static int bottom(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
