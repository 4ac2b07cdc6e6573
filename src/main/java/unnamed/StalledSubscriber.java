package unnamed;

final class StalledSubscriber implements ResultCallback2 {
    final VideoPlayer player;

    StalledSubscriber(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void call(Object obj) {
        // Only a player still LOADING moves to ERROR. Later states are left alone.
        if (this.player.state == PlayerState.LOADING) {
            this.player.changeState(PlayerState.ERROR);
        }
    }
}
