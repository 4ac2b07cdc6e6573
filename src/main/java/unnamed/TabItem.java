package unnamed;

import java.io.Serializable;

/**
 * Serializable pair of a tab's shown title and the feed sort order its page loads.
 */
public final class TabItem implements Serializable {
    public String title;
    public FeedSort type;

    TabItem(String title, FeedSort type) {
        this.title = title;
        this.type = type;
    }
}
