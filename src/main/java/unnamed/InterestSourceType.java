package unnamed;

/**
 * Source kinds of the interest pages, each carrying the type string that loadSourceItems sends for
 * it; for example, PUBLISHER maps to source.
 */
public enum InterestSourceType {
    INTEREST_SOURCE_TOPIC("topic"),
    INTEREST_SOURCE_PUBLISHER("source"),
    INTEREST_SOURCE_PEOPLE("user"),
    INTEREST_SOURCE_TWITTER_FEEDS("influencer"),
    INTEREST_SOURCE_FACEBOOK("facebook"),
    INTEREST_SOURCE_TWITTER("twitter");

    public final String value;

    InterestSourceType(String value) {
        this.value = value;
    }
}
