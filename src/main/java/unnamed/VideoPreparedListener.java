/*
 * Marks the player prepared once the media is ready. When autoPlay is on and the state is still
 * PREPARED, it mutes the player and starts playback.
 */
package unnamed;

import android.media.MediaPlayer;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayer player;

    VideoPreparedListener(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.player.prepared = true;
        // The state check skips the start if the player has meanwhile moved to another state, such
        // as ERROR.
        if (this.player.autoPlay && this.player.state == PlayerState.PREPARED) {
            mediaPlayer.setVolume(0.0f, 0.0f);
            this.player.videoView.start();
        }
    }
}
