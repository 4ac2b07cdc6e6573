/*
 * Back-stack entry that pairs a folder with its saved list scroll state. Equality and hash code
 * use only the folder, so backStack.indexOf finds an entry by folder whatever its listState.
 * folder must be non-null for equals and hashCode.
 */
package unnamed;

import android.os.Parcelable;

public final class ViewState {
    public final BookmarkFolder folder;
    /**
     * Written by ScrollStateListener while this entry is on top of the stack.
     */
    public Parcelable listState;

    ViewState(BookmarkFolder folder) {
        this.folder = folder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ViewState) {
            return this.folder.equals(((ViewState) obj).folder);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.folder.hashCode();
    }
}
