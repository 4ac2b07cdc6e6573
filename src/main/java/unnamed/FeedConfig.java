package unnamed;

/**
 * The fixed feed keys: the main, friends, speed dial, carousel, video and social feeds, the
 * social screen's tabs and the categories that are always there. A key's type follows its key.
 */
public final class FeedConfig {
    public static final FeedKey MAIN_FEED = new FeedKey("main_feeds");
    public static final FeedKey MAIN = MAIN_FEED;
    public static final FeedKey HOME = MAIN_FEED;
    public static final FeedKey HOME_FEED = MAIN_FEED;
    public static final FeedKey mainFeed = MAIN_FEED;
    public static final FeedKey FRIENDS_OF_FRIENDS = new FeedKey("fof");
    public static final FeedKey friendsOfFriends = FRIENDS_OF_FRIENDS;
    public static final FeedKey SPEED_DIALS = new FeedKey("speed-dials");
    public static final FeedKey FAVORITES = SPEED_DIALS;
    public static final FeedKey CAROUSEL_FEED = new FeedKey("top_news");
    public static final FeedKey VIDEO = new FeedKey("video");
    public static final FeedKey CIRCLE = new FeedKey("circle");
    public static final FeedKey SOCIAL = FRIENDS_OF_FRIENDS; // the feed shown under the fof category once Twitter connects
    public static final FeedKey SOCIAL_FEED = CIRCLE;
    public static final FeedKey FEED = MAIN_FEED; // the social layout's feed page (its bottom bar's feed tab)
    public static final FeedKey MESSAGE = new FeedKey("message");
    public static final FeedKey TWITTER = FRIENDS_OF_FRIENDS; // the friends-of-friends feed, built on Twitter
    public static final FeedKey TWITTER_FEED_KEY = TWITTER;
    public static final FeedKey HEADLINES = new FeedKey("headlines");
    public static final FeedKey HOT = new FeedKey("hot");
    public static final FeedKey LOCAL = new FeedKey("local");
    public static final FeedKey RECOMMENDED = new FeedKey("recommended");
    public static final FeedKey SUBSCRIPTIONS = new FeedKey("subscriptions");
    public static final FeedKey EXCLUDED_CHANNEL = new FeedKey("excluded");

    private FeedConfig() {
    }
}
