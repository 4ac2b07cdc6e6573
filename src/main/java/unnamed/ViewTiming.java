package unnamed;

/**
 * Start of the current view. Both values are set together in onArticleChanged.
 */
final class ViewTiming {
    /**
     * In millis.
     */
    long startMillis;

    /**
     * In nano seconds.
     */
    long startNanos;
}
