package unnamed;

/**
 * Page sizes handed to the paged and social feed sources: 15 articles a page for the article
 * feeds, 20 for the social feeds.
 */
public final class FeedPageSize {
    public static final int DEFAULT = 20;
    public static final int mainFeed = 15;
    public static final int friendsOfFriends = 15;
    public static final int buzzword = 15;
    public static final int topNews = 15;

    private FeedPageSize() {
    }
}
