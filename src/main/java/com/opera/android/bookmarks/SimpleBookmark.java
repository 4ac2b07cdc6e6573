/*
 * Immutable snapshot of a bookmark entry, holding its id, title and folder flag, that can travel
 * in a Parcel. Static factories branch on isFolder to build a SimpleBookmarkFolder or a
 * SimpleBookmarkItem. createFromParcel reads the base fields and then lets the chosen subclass
 * read its own. Equality goes by id alone, so a snapshot matches the live entry it came from.
 */
package com.opera.android.bookmarks;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AppInfo;
import unnamed.AppServices;
import unnamed.BookmarkEntry;
import unnamed.BookmarkFolder;
import unnamed.BookmarkPage;
import unnamed.SimpleBookmarkCreator;

public abstract class SimpleBookmark implements Parcelable, BookmarkEntry {
    public static final Creator<SimpleBookmark> CREATOR = new SimpleBookmarkCreator();
    private final boolean folder;
    private final long bookmarkId;
    private final String title;

    SimpleBookmark(long id, String title, boolean folder) {
        bookmarkId = id;
        this.title = title;
        this.folder = folder;
    }

    /**
     * Deep conversion: a folder goes through fromTree, which converts every child recursively,
     * whereas copyOf below copies a folder without its children.
     */
    public static SimpleBookmark fromBookmark(BookmarkEntry entry) {
        if (entry.isFolder()) {
            return SimpleBookmarkFolder.fromBookmarkFolder((BookmarkFolder) entry);
        } else {
            return SimpleBookmarkItem.fromItem((BookmarkPage) entry);
        }
    }

    public static SimpleBookmark copyOf(BookmarkEntry original) {
        if (original.isFolder()) {
            return SimpleBookmarkFolder.copyFolder((BookmarkFolder) original);
        } else {
            return SimpleBookmarkItem.duplicate((BookmarkPage) original);
        }
    }

    protected static void writeBoolean(Parcel out, boolean value) {
        out.writeInt(value ? 1 : 0);
    }

    /**
     * Only 1 reads as true; writeBoolean writes 1 or 0.
     */
    protected static boolean readBoolean(Parcel in) {
        return in.readInt() == 1;
    }

    /**
     * Matches any BookmarkEntry with the same getId, not only snapshots, so a snapshot can equal a
     * live entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BookmarkEntry)) return false;
        BookmarkEntry other = (BookmarkEntry) o;
        return bookmarkId == other.getId();
    }

    @Override
    public int hashCode() {
        return (int) bookmarkId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public final boolean isFolder() {
        return folder;
    }

    @Override
    public long getId() {
        return bookmarkId;
    }

    @Override
    public BookmarkFolder getParent() {
        // The root itself has no parent, so a snapshot with the root's id returns null; any other
        // snapshot is passed with the root to findParentIn.
        BookmarkFolder parent = AppServices.getBookmarkManager().getRoot();
        return equals(parent) ? null : AppInfo.findParentIn(this, parent);
    }

    @Override
    public boolean isChildOf(BookmarkFolder folder) {
        return AppInfo.findParentIn(this, folder) != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel reads this layout back: the folder flag as an int, then the id and the
     * title, followed by the fields that subclass overrides append.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        writeBoolean(out, folder);
        out.writeLong(bookmarkId);
        out.writeString(title);
    }

    public static SimpleBookmark createFromParcel(Parcel in) {
        boolean folder = readBoolean(in);
        long bookmarkId = in.readLong();
        String title = in.readString();

        return folder
            ? SimpleBookmarkFolder.readFromParcel(in, bookmarkId, title)
            : SimpleBookmarkItem.readFromParcel(in, bookmarkId, title);
    }
}
