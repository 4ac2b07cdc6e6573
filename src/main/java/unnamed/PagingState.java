/*
 * Mutable paging bookkeeping, read and updated by ArticleLoadMapper, ArticleCutoffFilter and
 * CategoryLoadFilter across successive loads.
 */
package unnamed;

final class PagingState {
    boolean hasMore;
    int maxRequests;
    int requestCount;
    int emptyCount;
    long minPosition;
    long maxPosition;
    long lastPosition;
    long lastTimestamp;

    private PagingState() {
        // 2147483647 marks a position that has not been set
        this.minPosition = 2147483647L;
        this.maxPosition = 2147483647L;
    }

    PagingState(byte b) {
        this();
    }
}
