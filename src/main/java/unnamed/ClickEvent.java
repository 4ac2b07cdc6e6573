package unnamed;

/** Posted when a feed link, topic or category is tapped: the feed to show and its title. */
public final class ClickEvent {
    public final FeedKey feedKey;
    public final String title;

    public ClickEvent(FeedKey feedKey, String title) {
        this.feedKey = feedKey;
        this.title = title;
    }
}
