/*
 * Completion action for the shared download stream; it only acts on a player that is still
 * LOADING. If VideoCache has the file, it reports CACHED and then PREPARED, sets the file as the
 * video source and installs the prepared, completion and error listeners. If the file is missing,
 * the player moves to ERROR.
 */
package unnamed;

import android.net.Uri;

import com.sprylab.android.widget.TextureVideoView;

import java.io.File;
import rx.functions.Action0;

final class PrepareTask implements Action0 {
    final boolean autoPlay;
    final VideoPlayer player;

    PrepareTask(VideoPlayer videoPlayer, boolean autoPlay) {
        this.player = videoPlayer;
        this.autoPlay = autoPlay;
    }

    @Override
    public final void call() {
        File file = VideoCache.getInstance().getFile(this.player.url);
        // A player whose state changed during the download, such as to ERROR by StalledSubscriber,
        // is left alone.
        if (this.player.state == PlayerState.LOADING) {
            if (file != null) {
                this.player.changeState(PlayerState.CACHED);
                // The first value is 1 or 0 for autoPlay and the second is -1; the listeners
                // installed below read player.autoPlay, not this task's flag.
                this.player.notifyState(PlayerState.PREPARED, this.autoPlay ? 1 : 0, -1);
                this.player.videoView.setVideoURI(Uri.fromFile(file));
                this.player.videoView.setOnPreparedListener(new VideoPreparedListener(this.player));
                this.player.videoView.setOnCompletionListener(new VideoCompletionListener(this.player));
                this.player.videoView.setOnErrorListener(new VideoErrorListener(this.player));
                return;
            }
            this.player.changeState(PlayerState.ERROR);
        }
    }
}
