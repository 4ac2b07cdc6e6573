/*
 * Error callback for the download stream: an error moves the player to ERROR only while it is
 * still LOADING, and is ignored otherwise.
 */
package unnamed;

import rx.functions.Action1;

final class StalledSubscriber implements Action1 {
    final VideoPlayer player;

    StalledSubscriber(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void call(Object obj) {
        if (this.player.state == PlayerState.LOADING) {
            this.player.changeState(PlayerState.ERROR);
        }
    }
}
