/*
 * Turns player state changes into UI and analytics updates for the video layout. Each call gets
 * the new state, the previous state and an optional message. Leaving PLAYING first reports watch
 * time, then the branch for the new state runs, and last, listeners are told that playback is
 * hidden. LOADING hides the age and duration labels and IDLE shows them again. LOADED, PLAYING,
 * PAUSED and some errors send analytics events through the player holder, and ENDED posts an
 * article update.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.video.YoutubeFrameLayout;

import java.util.concurrent.TimeUnit;

public final class PlayerEventHandler implements PlayerStateCallback {
    final YoutubeFrameLayout layout;

    public PlayerEventHandler(YoutubeFrameLayout youtubefullscreenlayout) {
        super();
        layout = youtubefullscreenlayout;
    }

    @Override
    public final void onStateChanged(int state, int previousState, String message) {
        // Watch time is reported before the new state is handled, with the message passed through
        // unchanged.
        if (previousState == PlayerState.PLAYING) {
            YoutubeFrameLayout.reportWatchTime(layout, message);
        }
        if (state == PlayerState.LOADING) {
            // The age and duration labels stay hidden until the player returns to IDLE.
            YoutubeFrameLayout.getAgeView(layout).setVisibility(View.GONE);
            YoutubeFrameLayout.getDurationView(layout).setVisibility(View.GONE);
        } else if (state == PlayerState.LOADED) {
            // A successful load is reported with no error message.
            YoutubeFrameLayout.getPlayerHolder(layout).reportLoad(YoutubeFrameLayout.getArticle(layout), true, null, YoutubeFrameLayout.getStatContext(layout));
        } else if (state == PlayerState.PLAYING) {
            // Uptime milliseconds mark the start of playback; this clock does not advance during
            // deep sleep.
            YoutubeFrameLayout.setStartTime(layout, SystemClock.uptimeMillis());
            if (YoutubeFrameLayout.getListener(layout) != null) {
                // Shows the player without animation.
                YoutubeFrameLayout.getListener(layout).onVisibilityChangedWithAnimation(true, false);
            }
            VideoAnalyticsReporter reporter = YoutubeFrameLayout.getPlayerHolder(layout);
            Article article = YoutubeFrameLayout.getArticle(layout);
            int position = layout.getCurrentPosition();
            TabOpenSource source = YoutubeFrameLayout.getStatContext(layout);
            reporter.report(VideoAnalyticsReporter.buildEvent("play", article.getNewsId(), position, source).build());
        } else if (state == PlayerState.PAUSED) {
            VideoAnalyticsReporter reporter = YoutubeFrameLayout.getPlayerHolder(layout);
            Article article = YoutubeFrameLayout.getArticle(layout);
            int position = layout.getCurrentPosition();
            TabOpenSource source = YoutubeFrameLayout.getStatContext(layout);
            reporter.report(VideoAnalyticsReporter.buildEvent("pause", article.getNewsId(), position, source).build());
            ArticleRepository tracker = ArticleRepository.getInstance();
            Article currentArticle = YoutubeFrameLayout.getArticle(layout);
            int currentPosition = layout.getCurrentPosition();
            TimeUnit timeunit = TimeUnit.MILLISECONDS;
            // The pause is recorded only once per article, when report flag 2 is accepted; the position is
            // read as milliseconds.
            if (tracker.addReportFlag(currentArticle, 2))
            {
                FeedTracker.getInstance().recordTimed(currentArticle, currentPosition, timeunit);
            }
        } else if (state == PlayerState.ENDED) {
            // In autoplay mode the player stays visible after the video ends.
            if (YoutubeFrameLayout.getListener(layout) != null && !YoutubeFrameLayout.isAutoPlay(layout))
            {
                YoutubeFrameLayout.getListener(layout).onVisibilityChanged(false);
            }
            YoutubeFrameLayout.postArticleUpdate(layout);
        } else if (state == PlayerState.ERROR) {
            if (YoutubeFrameLayout.getListener(layout) != null && !YoutubeFrameLayout.isAutoPlay(layout))
            {
                YoutubeFrameLayout.getListener(layout).onVisibilityChanged(false);
            }
            // An error right after LOADING is reported as a failed load carrying the message. An
            // error during PLAYING is sent as a play event with fail_info, except for
            // UNAUTHORIZED_OVERLAY. Errors from any other state only hide the player.
            if (previousState == PlayerState.LOADING)
            {
                YoutubeFrameLayout.getPlayerHolder(layout).reportLoad(YoutubeFrameLayout.getArticle(layout), false, message, YoutubeFrameLayout.getStatContext(layout));
            } else
            if (previousState == PlayerState.PLAYING && message != null)
            {
                VideoAnalyticsReporter reporter = YoutubeFrameLayout.getPlayerHolder(layout);
                Article article = YoutubeFrameLayout.getArticle(layout);
                int position = layout.getCurrentPosition();
                TabOpenSource source = YoutubeFrameLayout.getStatContext(layout);
                if (!message.equals("UNAUTHORIZED_OVERLAY"))
                {
                    reporter.report(VideoAnalyticsReporter.buildEvent("play", article.getNewsId(), position, source).put("fail_info", message).build());
                }
            }
        } else if (state == PlayerState.IDLE) {
            // Player and progress are reset before the age and duration labels are shown again.
            YoutubeFrameLayout.releasePlayer(layout);
            YoutubeFrameLayout.resetPlaying(layout);
            YoutubeFrameLayout.getAgeView(layout).setVisibility(View.VISIBLE);
            YoutubeFrameLayout.getDurationView(layout).setVisibility(View.VISIBLE);
        }
        // Leaving PLAYING always hides playback through the listener. The change
        // is animated only when the new state is ENDED.
        if (previousState == PlayerState.PLAYING && YoutubeFrameLayout.getListener(layout) != null) {
            boolean animate;
            if (state == PlayerState.ENDED) {
                animate = true;
            } else {
                animate = false;
            }
            YoutubeFrameLayout.getListener(layout).onVisibilityChangedWithAnimation(false, animate);
        }
    }
}
