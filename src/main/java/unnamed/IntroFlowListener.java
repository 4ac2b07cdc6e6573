/*
 * Browser startup listener for IntroFragment. When startup begins, it asks the news feed manager
 * to load and to report to the fragment's progress listener. On failure, it sets and shows the
 * decompress error.
 */
package unnamed;

final class IntroFlowListener implements StartupListener {
    final IntroFragment owner;

    IntroFlowListener(IntroFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onStarted() {
        NewsFeedManager.getInstance().load(OnCompleteRunnable.of(this.owner.progressListener));
    }

    @Override
    public final void onFailed() {
        this.owner.decompressFailed = true;
        this.owner.showDecompressFailed(this.owner.getView());
    }

}
