/*
 * Plain-list bookmark dialog with its own layout. Root and folder lookup defer to
 * BookmarkFragment.
 */
package unnamed;

import com.opera.android.R;
public final class BookmarkFragmentPlain extends BookmarkFragment {

    @Override
    protected final TreeItem getRoot() {
        return super.popBack();
    }

    @Override
    protected final TreeItem findFolder(String folderId) {
        return super.trackAction(folderId);
    }

    public BookmarkFragmentPlain() {
        super(R.layout.bookmark_fragment_plain);
    }

}
