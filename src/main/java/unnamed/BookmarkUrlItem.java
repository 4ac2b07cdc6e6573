/*
 * Wraps a native URL node as a bookmark page, and caches the converted URL until the node's URL
 * spec changes.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.op.BookmarkNode;

final class BookmarkUrlItem extends BookmarkNodeEntry implements BookmarkPage {
    /**
     * Rebuilt by `getContent` whenever its `spec` no longer matches the node's current URL spec.
     */
    private BookmarkUrl urlInfo;

    private BookmarkUrlItem(BookmarkNode node) {
        super(node);
    }

    public static BookmarkUrlItem wrapUrl(BookmarkNode node) {
        return new BookmarkUrlItem(node);
    }

    @Override
    public final boolean isFolder() {
        return false;
    }

    @Override
    protected final String getShortTitle() {
        String title = getTitle();
        // An untitled page is labelled by its display URL, which is then abbreviated like a title.
        if (TextUtils.isEmpty(title))
            title = getContent().displayUrl;

        return abbreviate(title);
    }

    @Override
    public final BookmarkUrl getContent() {
        if (urlInfo == null || !urlInfo.spec.equals(this.node.url().spec())) {
            this.urlInfo = HomescreenUtils.toBookmarkUrl(this.node.url());
        }

        return this.urlInfo;
    }
}
