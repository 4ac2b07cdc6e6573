/*
 * Wraps another feed loader, reloading on finish and counting finishes since the last successful
 * load.
 */
package unnamed;

final class RetryProvider extends BaseFeedLoader {
    private final int maxCount = 2;

    private int count;

    public RetryProvider(FeedLoader provider) {
        super(provider);
    }

    @Override
    protected final void onLoaded() {
        count = 0;
    }

    // Retries loading until the attempt limit is reached.
    @Override
    protected final void onFinish() {
        // With maxCount 2, the first onFinish after a load reloads once and the second stops,
        // until onLoaded resets the count to 0.
        count++;
        if (count < maxCount) {
            load();
        }
    }
}
