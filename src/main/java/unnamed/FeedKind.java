/*
 * Lists the feed kinds, each with its flags, a label used as its string form and a query key.
 * fromLabel and fromKey search the constants in declaration order.
 */
package unnamed;

public enum FeedKind {
    MAIN_FEED("main_feeds", "main_feeds", true, true, false),
    TOPIC("topic", "", false, true, true),
    FRIENDS_OF_FRIENDS("friends_of_friends", "fof", true, true, false),
    BUZZWORD("buzzword", "", false, true, false),
    TRENDING("trending", "trending", false, true, true),
    TOP_NEWS("top_news", "top_news", false, false, true),
    SPEED_DIALS("speed_dials", "speed-dials", false, false, false),
    SOCIAL_TOP("social_top", "", true, false, false),
    SOCIAL_LATEST("social_latest", "", true, false, false),
    RECOMMEND("recommend", "", true, false, false),
    CIRCLE("circle", "circle", true, false, false),
    VIDEO("video", "video", false, false, false);

    public final boolean compact;
    public final boolean showsHeader;
    public final boolean hasTwitter;
    private final String label;
    /**
     * Unlike the label, a query key is not unique across constants. fromKey returns the first
     * match in declaration order.
     */
    private final String queryKey;

    /**
     * Argument order is label, queryKey, hasTwitter, showsHeader, compact, which differs from
     * the field order. Each constant follows this order.
     */
    FeedKind(String label, String queryKey, boolean hasTwitter, boolean showsHeader, boolean compact) {
        this.label = label;
        this.queryKey = queryKey;
        this.hasTwitter = hasTwitter;
        this.showsHeader = showsHeader;
        this.compact = compact;
    }

    /**
     * Returns the label, so toString and fromLabel round-trip.
     */
    @Override public final String toString() {
        return label;
    }

    /**
     * Returns null for a null or unmatched label. For example, fromLabel("video") gives VIDEO, but
     * fromLabel("speed-dials") gives null because that is a query key.
     */
    public static FeedKind fromLabel(String label) {
        if (label != null) {
            for (FeedKind feedType : values()) {
                if (label.equals(feedType.label)) {
                    return feedType;
                }
            }
        }
        return null;
    }

    /**
     * Unlike fromLabel, this never returns null: a null or unmatched key falls back to TOPIC. For
     * example, fromKey("fof") gives FRIENDS_OF_FRIENDS.
     */
    public static FeedKind fromKey(String key) {
        if (key != null) {
            for (FeedKind type : values()) {
                if (key.equals(type.queryKey)) {
                    return type;
                }
            }
        }
        return TOPIC;
    }
}
