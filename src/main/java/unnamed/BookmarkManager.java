package unnamed;

import android.content.Context;

import java.util.Collection;

/**
 * A collection of {@link BookmarkEntry bookmark items}. This interface offers methods for
 * accessing and modifying bookmark collections and for listening to collection changes.
 */
public interface BookmarkManager {

    /**
     * Holds the simple name "BookmarkManager".
     */
    public static final String TAG = BookmarkManager.class.getSimpleName();

    void initialize(Context context);

    void reload();

    void runWhenReady(Runnable runnable);

    Runnable wrapCallback(Runnable callback);

    /**
     * Retrieves a bookmark entry by its id.
     */
    BookmarkEntry getEntry(long id);

    /**
     * Returns the model's root folder.
     */
    BookmarkFolder getRoot();

    BookmarkEntry copyEntry(BookmarkEntry entry, BookmarkFolder folder);

    void addEntry(BookmarkEntry entry, BookmarkFolder folder);

    /**
     * Creates a new folder under the given parent, using the given folder as a template.
     */
    BookmarkFolder createFolder(BookmarkFolder entry, BookmarkFolder folder);

    void insertEntry(BookmarkEntry item, BookmarkFolder parent, int position);

    void removeEntries(Collection<BookmarkEntry> entries);

    void moveEntry(BookmarkEntry bookmarkEntry, int position);

    void moveEntries(Collection<BookmarkEntry> items, BookmarkFolder parent);

    /**
     * Registered listeners receive the BookmarkListener callbacks. BookmarkFragment pairs each
     * addListener with a removeListener in its view lifecycle.
     */
    void addListener(BookmarkListener listener);

    void removeListener(BookmarkListener listener);

}
