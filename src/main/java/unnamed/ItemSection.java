/*
 * Feed item holding a title and a list of entries of one type.
 */
package unnamed;

import java.util.List;

public abstract class ItemSection<T> extends FeedItemBase {
    protected final String title;
    protected final List<T> items;

    ItemSection(BaseFeedProvider section, String title, List<T> items) {
        super(section);
        // A null title is stored as an empty string, so getTitle never returns null.
        this.title = title == null ? "" : title;
        this.items = items;
    }

    public final List<T> getItems() {
        return items;
    }

    public final String getTitle() {
        return title;
    }
}
