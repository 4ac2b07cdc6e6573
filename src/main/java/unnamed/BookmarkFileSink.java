/*
 * Receives callbacks from BookmarkFileParser as it walks a bookmark tree.
 */
package unnamed;

public interface BookmarkFileSink {
    void onBegin();

    void onFolder(String path);

    void onBookmark(String url, String title);

    void onBookmarkWithDescription(String url, String title, String description);
}
