/*
 * Walks a binary bookmark tree read through a BookmarkDataReader and reports folders and bookmarks
 * to a BookmarkFileSink. reader must be set before parseBookmarks is called, since the constructor
 * stores only the source and sink. Every node starts with a header of an int and a byte-counted
 * list of strings, all skipped; a folder then holds its key, title, an optional extra block, its
 * subfolders, its bookmarks and a trailing string list.
 */
package unnamed;

import java.io.IOException;

public final class BookmarkFileParser
{
    public final BookmarkFileSource dataSource;
    public final BookmarkFileSink sink;
    public BookmarkDataReader reader;
    
    public BookmarkFileParser(final BookmarkFileSource dataSource, final BookmarkFileSink sink) {
        this.dataSource = dataSource;
        this.sink = sink;
    }
    
    private void skipHeader() throws IOException {
        this.reader.input.readInt();
        // The count is a signed byte, so a stored value above 127 reads as negative and skips no
        // strings.
        final byte stringCount = this.reader.input.readByte();
        for (int i = 0; i < stringCount; ++i) {
            this.reader.skipString();
        }
    }
    
    /**
     * topLevel is true only for the top-level call, which suppresses that node's own onBookmark and
     * onBegin. A nested node reports onBookmark first and onBegin after all its contents.
     */
    public final void parseBookmarks(final boolean topLevel) throws IOException {
        this.skipHeader();
        final String folderKey = this.reader.readString();
        final String folderTitle = this.reader.readString();
        // Flags read here and below only advance the stream; their values are dropped.
        this.reader.input.readBoolean();
        if (!topLevel) {
            this.sink.onBookmark(folderKey, folderTitle);
        }
        // A true flag means an extra block follows: one string, three booleans and an int, all
        // skipped.
        if (this.reader.input.readBoolean()) {
            this.reader.skipString();
            this.reader.input.readBoolean();
            this.reader.input.readBoolean();
            this.reader.input.readBoolean();
            this.reader.input.readInt();
        }
        // Child counts are signed shorts, and a negative count reads none. Each child recurses
        // with topLevel false.
        for (short folderCount = this.reader.input.readShort(), i = 0; i < folderCount; ++i) {
            this.parseBookmarks(false);
        }
        for (short bookmarkCount = this.reader.input.readShort(), i = 0; i < bookmarkCount; ++i) {
            this.skipHeader();
            final String key = this.reader.readString();
            final String title = this.reader.readString();
            this.reader.input.readBoolean();
            final String url = this.reader.readString();
            // Example: an extraLength of 6 skips six bytes; zero or a negative value skips none.
            final short extraLength = this.reader.input.readShort();
            if (extraLength > 0) {
                this.reader.skipBytes(extraLength);
            }
            // The bookmark's key, title and url are passed as the sink's url, title and
            // description parameters in that order.
            this.sink.onBookmarkWithDescription(key, title, url);
        }
        for (short trailingCount = this.reader.input.readShort(), j = 0; j < trailingCount; ++j) {
            this.reader.skipString();
        }
        if (!topLevel) {
            this.sink.onBegin();
        }
    }
}
