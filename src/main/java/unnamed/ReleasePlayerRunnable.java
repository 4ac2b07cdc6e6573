/*
 * Runnable that releases the given player when run, but only if the shared target matcher still
 * names it as the current target.
 */
package unnamed;

final class ReleasePlayerRunnable implements Runnable {
    final CardPresenter owner;
    final VideoPlayerController player;

    ReleasePlayerRunnable(CardPresenter owner, VideoPlayerController player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public final void run() {
        if (AppServices.getTargetMatcher().isTarget(player)) {
            player.release();
        }
    }
}
