/*
 * Unselectable row marking where a new bookmark would be inserted. It wraps a blank new bookmark
 * item, shows the placeholder string as its title and reports EntryType.PLACEHOLDER.
 */
package unnamed;

import com.opera.android.R;
import android.content.res.Resources;

import com.opera.android.bookmarks.SimpleBookmarkItem;

final class BookmarkPlaceholderItem extends BookmarkItem implements SelectableItem {

    BookmarkPlaceholderItem(BookmarkManager manager, byte b) {
        this(manager);
    }

    private BookmarkPlaceholderItem(BookmarkManager manager) {
        super(SimpleBookmarkItem.createNew("", ""), manager, false, (byte) 0);
    }

    @Override
    public final String getTitle(Resources resources) {
        return resources.getString(R.string.bookmark_adapter_placeholder);
    }

    @Override
    public final String getSubtitle() {
        return "";
    }

    @Override
    public final int getItemType() {
        return EntryType.PLACEHOLDER;
    }

}
