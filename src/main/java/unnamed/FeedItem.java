/*
 * Base type for feed entries. Subclasses supply the text and URL fields, and identity is defined
 * by getId alone, so two items of the same class with equal ids are equal and hash alike.
 */
package unnamed;

import android.view.View;

/**
 * Feed item.
 */
public abstract class FeedItem {
    public abstract String getId();

    public abstract String getTitle();

    public abstract String getUrl();

    public abstract String getAuthor();

    public abstract String getAvatarUrl();

    public abstract String getImageUrl();

    public abstract String getDate();

    /**
     * Attaches data to view
     */

    public void attachTo(View view) {

    }

    /**
     * Undoes attachTo. Does nothing by default.
     */
    public void detach() {
    }

    public void refresh() {
    }

    @Override
    public boolean equals(Object o) {
        // getId must be non-null here and in hashCode, since both call methods on it directly.
        // Items of different classes are never equal.
        if (o == null || getClass() != o.getClass()) return false;
        FeedItem feedItem = (FeedItem) o;
        return getId().equals(feedItem.getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public String toString() {
        return getTitle();
    }
}
