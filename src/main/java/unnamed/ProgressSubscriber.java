/*
 * Progress callback for the download stream: each Pair of Longs is reported to the player's
 * listener as a LOADING state, with the first and second values passed through.
 */
package unnamed;

import android.util.Pair;
import rx.functions.Action1;

final class ProgressSubscriber implements Action1 {
    final VideoPlayer player;

    ProgressSubscriber(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void call(Object obj) {
        // Each item must be a Pair of Longs; anything else throws ClassCastException.
        Pair pair = (Pair) obj;
        this.player.notifyState(PlayerState.LOADING, ((Long) pair.first).longValue(), ((Long) pair.second).longValue());
    }
}
