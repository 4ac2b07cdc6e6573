package unnamed;

/**
 * One network load of a paged feed: its load type, page size, feed id (the category or topic),
 * the feed type that picks the endpoint, and whether the feed's refresh replaces the stored rows.
 */
final class FeedRequest {
    final FeedLoadType loadType;
    final int pageSize;
    final String feedId;
    final String category;
    final FeedKind kind;
    final boolean replacesExisting;
    /** A feed whose refresh keeps the stored rows puts them before the loaded ones. */
    final boolean preferCache;
    final boolean logExposure;

    FeedRequest(FeedLoadType loadType, int pageSize, String feedId, FeedKind kind, boolean replacesExisting) {
        this.loadType = loadType;
        this.pageSize = pageSize;
        this.feedId = feedId;
        this.category = feedId;
        this.kind = kind;
        this.replacesExisting = replacesExisting;
        this.preferCache = !replacesExisting;
        this.logExposure = loadType == FeedLoadType.REFRESH;
    }
}
