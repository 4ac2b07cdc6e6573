/*
 * Completion callback that animates the intro wave to full level, 1.0, over 1000 ms.
 */
package unnamed;

final class WaveProgressListener implements OnCompleteCallback {
    final IntroFragment owner;

    WaveProgressListener(IntroFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        this.owner.waveView.animateToLevel(1.0F, 1000);
    }

}
