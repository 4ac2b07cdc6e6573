package unnamed;

/**
 * Failed recommendation fetches are only printed, leaving the cache unchanged.
 */
final class ErrorLogCallback implements ResultAction {
    final RecommendFeedSource source;

    ErrorLogCallback(RecommendFeedSource source) {
        this.source = source;
    }

    @Override
    public final void call(Object arg) {
        ((Throwable) arg).printStackTrace();
    }
}
