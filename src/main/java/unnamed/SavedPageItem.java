/*
 * Wraps a SavedPage favorite. getFile casts the inherited favorite back to read its file.
 */
package unnamed;

import com.opera.android.op.SavedPage;

public final class SavedPageItem extends NativeFavoriteItem {
    public SavedPageItem(SavedPage page) {
        super(page);
    }

    public final String getFile() {
        return ((SavedPage) favorite).file();
    }
}
