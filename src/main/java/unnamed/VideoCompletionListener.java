/*
 * Loops an autoplaying video: when playback completes while the player has autoPlay set and is
 * still PREPARED, the listener mutes it and starts the view again.
 */
package unnamed;

import android.media.MediaPlayer;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayer player;

    VideoCompletionListener(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (this.player.autoPlay && this.player.state == PlayerState.PREPARED) {
            // Both channels are set to zero before the restart, so each loop plays silently.
            mediaPlayer.setVolume(0.0f, 0.0f);
            this.player.videoView.start();
        }
    }
}
