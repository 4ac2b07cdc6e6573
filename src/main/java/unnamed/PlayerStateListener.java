/*
 * Maps YouTube player state changes onto the controller's state, muting while an inline video
 * loads and restoring audio on errors and when the video ends.
 */
package unnamed;

import com.google.android.youtube.player.YouTubePlayer;

final class PlayerStateListener implements YouTubePlayer.PlayerStateChangeListener {
    final VideoPlayerController controller;

    PlayerStateListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdStarted() {}

    @Override
    public final void onError(YouTubePlayer.ErrorReason errorReason) {
        controller.setState(PlayerState.ERROR, errorReason.toString());
        // A lost connection to the YouTube service is retried by initializing again, which sets
        // LOADING and requests a new player; any other error only restores audio.
        if (errorReason == YouTubePlayer.ErrorReason.UNEXPECTED_SERVICE_DISCONNECTION) {
            controller.initialize();
        } else {
            controller.unmuteAudio();
        }
    }

    @Override
    public final void onLoaded(String videoId) {
        // muteAudio does nothing once this controller has muted, so repeating it on each load step
        // changes nothing after the first.
        if (controller.isNotFullscreen()) {
            controller.muteAudio();
        }
        controller.setState(PlayerState.LOADED, null);
    }

    @Override
    public final void onLoading() {
        if (controller.isNotFullscreen()) {
            controller.muteAudio();
        }
    }

    @Override
    public final void onVideoEnded() {
        controller.setState(PlayerState.ENDED, null);
        controller.unmuteAudio();
        boolean hasVideo = controller.article != null
                && controller.article.hasVideo();
        // Resetting the saved position to 0 makes the next playback with controls start from the
        // beginning; saveProgress skips ENDED, so this 0 is kept.
        if (hasVideo) {
            controller.article.getVideoInfo().setRank(0);
        }
    }

    @Override
    public final void onVideoStarted() {
        controller.setViewVisible(true);
    }
}
