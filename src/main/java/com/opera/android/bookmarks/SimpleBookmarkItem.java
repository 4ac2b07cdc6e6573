/*
 * Page bookmark snapshot that adds a BookmarkUrl. create, and through it createNew and createFrom,
 * passes the string through chromeToOperaScheme first. fromItem and duplicate keep the source's
 * BookmarkUrl object, and readFromParcel wraps the stored spec unchanged.
 */
package com.opera.android.bookmarks;

import android.os.Parcel;

import unnamed.BookmarkPage;
import unnamed.BookmarkUrl;
import unnamed.UrlUtils;

public final class SimpleBookmarkItem extends SimpleBookmark implements BookmarkPage {
    private final BookmarkUrl url;

    private SimpleBookmarkItem(long id, String title, BookmarkUrl url) {
        super(id, title, false);
        this.url = url;
    }

    public static SimpleBookmarkItem create(long id, String title, String url) {
        return new SimpleBookmarkItem(id, title, new BookmarkUrl(UrlUtils.chromeToOperaScheme(url)));
    }

    public static SimpleBookmarkItem createNew(String title, String url) {
        return create(-1, title, url);
    }

    static SimpleBookmarkItem fromItem(BookmarkPage from) {
        return new SimpleBookmarkItem(from.getId(), from.getTitle(), from.getContent());
    }

    /**
     * Keeps only the original's id; the title and URL come from the arguments.
     */
    public static SimpleBookmarkItem createFrom(BookmarkPage original, String title, String url) {
        return create(original.getId(), title, url);
    }

    static SimpleBookmarkItem duplicate(BookmarkPage original) {
        return fromItem(original);
    }

    static SimpleBookmark readFromParcel(Parcel in, long id, String title) {
        String url = in.readString();
        return new SimpleBookmarkItem(id, title, new BookmarkUrl(url));
    }

    /**
     * Appends url.spec after the base fields; readFromParcel reads it back as one string.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(url.spec);
    }

    @Override
    public final BookmarkUrl getContent() {
        return url;
    }
}
