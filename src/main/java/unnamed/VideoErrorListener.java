/*
 * Reports media errors: a player that is not already IDLE or ERROR moves to ERROR.
 */
package unnamed;

import android.media.MediaPlayer;

final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final VideoPlayer player;

    VideoErrorListener(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        if (!(this.player.state == PlayerState.IDLE || this.player.state == PlayerState.ERROR)) {
            this.player.changeState(PlayerState.ERROR);
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
