/*
 * Folder snapshot that adds a child list and an expanded flag, which it reports through
 * hasSpecialEntries. fromTree fills the children by converting each child of a live folder with
 * fromBookmark, so nested folders are copied recursively. create, createNamed, copyFolder and
 * readFromParcel all start with no children.
 */
package com.opera.android.bookmarks;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BookmarkEntry;
import unnamed.BookmarkFolder;

public final class SimpleBookmarkFolder extends SimpleBookmark implements BookmarkFolder {

    /**
     * Code in this package can add to this list directly; getChildren hands out only a read-only
     * view, so later additions still show through it.
     */
    final List<BookmarkEntry> children = new ArrayList<BookmarkEntry>();
    private final boolean expanded;
    private SimpleBookmarkFolder(long id, String title, boolean expanded) {
        super(id, title, true);
        this.expanded = expanded;
    }

    public static SimpleBookmarkFolder create(long id, String title, boolean expanded) {
        return new SimpleBookmarkFolder(id, title, expanded);
    }

    public static SimpleBookmarkFolder createNamed(String title) {
        return new SimpleBookmarkFolder(-1, title, false);
    }

    static SimpleBookmarkFolder fromBookmarkFolder(BookmarkFolder from) {
        return fromTree(from, from.getTitle());
    }

    /**
     * The title argument replaces the origin's title, while the id and the expanded flag come from
     * origin.
     */
    public static SimpleBookmarkFolder fromTree(BookmarkFolder origin, String title) {
        SimpleBookmarkFolder folder = create(origin.getId(), title, origin.hasSpecialEntries());
        for (BookmarkEntry child : origin.getChildren()) {
            folder.children.add(fromBookmark(child));
        }
        return folder;
    }

    static SimpleBookmark readFromParcel(Parcel in, long id, String title) {
        boolean expanded = readBoolean(in);
        return new SimpleBookmarkFolder(id, title, expanded);
    }

    public static SimpleBookmarkFolder copyFolder(BookmarkFolder original) {
        return create(original.getId(), original.getTitle(), original.hasSpecialEntries());
    }

    /**
     * Writes the expanded flag after the base fields; it is the one value readFromParcel reads
     * back.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        writeBoolean(out, expanded);
    }

    @Override
    public final List<BookmarkEntry> getChildren() {
        return Collections.unmodifiableList(children);
    }

    @Override
    public final boolean hasSpecialEntries() {
        return expanded;
    }
}
