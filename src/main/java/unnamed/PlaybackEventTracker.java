/*
 * Maps YouTube playback events onto the controller. Playing shows the player's inner view and sets
 * PLAYING, and pausing sets PAUSED. Pause and stop give back any mute the controller applied, and
 * a seek may record a timed skip.
 */
package unnamed;

import com.google.android.youtube.player.YouTubePlayer;
import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.concurrent.TimeUnit;

final class PlaybackEventTracker implements YouTubePlayer.PlaybackEventListener {
    final VideoPlayerController controller;

    PlaybackEventTracker(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onPlaying() {
        // Undoes the setViewVisible(false) done by startPlayback.
        controller.setViewVisible(true);
        controller.setState(PlayerState.PLAYING, null);
    }

    @Override
    public final void onPaused() {
        controller.setState(PlayerState.PAUSED, null);
        controller.unmuteAudio();
    }

    @Override
    public final void onStopped() {
        controller.unmuteAudio();
    }

    @Override
    public final void onBuffering(boolean isBuffering) {}

    @Override
    public final void onSeekTo(int endPosition) {
        ArticleRepository repository = ArticleRepository.getInstance();
        Article controllerArticle = controller.article;
        // The position is the player's time when the callback runs, not the endPosition argument;
        // the skip is reported only when addReportFlag returns true for flag 8.
        int startPosition = controller.currentTimeMillis();
        if (repository.addReportFlag(controllerArticle, 8)) {
            FeedTracker.getInstance().recordTimedSkip(controllerArticle, startPosition, TimeUnit.MILLISECONDS);
        }
    }
}
