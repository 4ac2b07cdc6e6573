/*
 * Finishes the asynchronous player setup that VideoPlayerController.initialize starts, or marks
 * the controller as failed.
 */
package unnamed;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

final class PlayerInitListener implements YouTubePlayer.OnInitializedListener {
    final VideoPlayerController controller;

    PlayerInitListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean restored) {
        // A null article means the controller was released while the player was initializing, so
        // the new player is released at once instead of being stored.
        boolean videoPlayerStateSafe = controller.article != null;
        if (videoPlayerStateSafe) {
            controller.youTubePlayer = player;
            // A restored player is kept without loading a video; a fresh one starts playback only
            // if this controller is still the matcher's target.
            if (!restored) {
                if (controller.manager.isTarget(controller)) {
                    controller.startPlayback();
                }
            }
        } else {
            player.release();
        }
    }

    @Override
    public final void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        controller.setState(PlayerState.ERROR, null);
    }
}
