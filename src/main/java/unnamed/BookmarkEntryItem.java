/*
 * Tree row for a single bookmark page rather than a folder. It is always selectable, takes its
 * title and subtitle from AppInfo for the page, and reports EntryType.ENTRY.
 */
package unnamed;

import android.content.res.Resources;

final class BookmarkEntryItem extends BookmarkItem implements SelectableItem {

    BookmarkEntryItem(BookmarkPage item, BookmarkManager manager) {
        super(item, manager, true, (byte) 0);
    }

    @Override
    public final String getTitle(Resources resources) {
        return AppInfo.getTitle((BookmarkPage) entry);
    }

    @Override
    public final String getSubtitle() {
        return AppInfo.getSubtitle((BookmarkPage) entry);
    }

    @Override
    public final int getItemType() {
        return EntryType.ENTRY;
    }

}
