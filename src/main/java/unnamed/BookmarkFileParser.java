package unnamed;

import java.io.IOException;

/**
 * reader must be set before parseBookmarks. Values are read in fixed stream order, and every field
 * must be consumed even when discarded.
 */
public final class BookmarkFileParser
{
    public final BookmarkFileSource dataSource;
    public final BookmarkFileSink sink;
    public BookmarkDataReader reader;
    
    public BookmarkFileParser(final BookmarkFileSource dataSource, final BookmarkFileSink sink) {
        this.dataSource = dataSource;
        this.sink = sink;
    }
    
    /**
     * Skips one int, then a signed byte count of length-prefixed strings. A negative count skips
     * none.
     */
    private void skipHeader() throws IOException {
        this.reader.input.readInt();
        final byte byte1 = this.reader.input.readByte();
        for (int i = 0; i < byte1; ++i) {
            this.reader.skipString();
        }
    }
    
    /**
     * b is true only for the top-level call, which suppresses that node's own onBookmark and
     * onBegin. A nested node reports onBookmark first and onBegin after all its contents.
     */
    public final void parseBookmarks(final boolean b) throws IOException {
        this.skipHeader();
        final String string = this.reader.readString();
        final String string2 = this.reader.readString();
        this.reader.input.readBoolean();
        if (!b) {
            this.sink.onBookmark(string, string2);
        }
        // Optional block, read and discarded.
        if (this.reader.input.readBoolean()) {
            this.reader.skipString();
            this.reader.input.readBoolean();
            this.reader.input.readBoolean();
            this.reader.input.readBoolean();
            this.reader.input.readInt();
        }
        // Child counts are signed shorts, and a negative count reads none. Each child recurses
        // with b false.
        for (short short1 = this.reader.input.readShort(), i = 0; i < short1; ++i) {
            this.parseBookmarks(false);
        }
        for (short short2 = this.reader.input.readShort(), i = 0; i < short2; ++i) {
            this.skipHeader();
            final String string3 = this.reader.readString();
            final String string4 = this.reader.readString();
            this.reader.input.readBoolean();
            final String string5 = this.reader.readString();
            final short short3 = this.reader.input.readShort();
            // Extra data after the description is skipped; a zero or negative length skips
            // nothing.
            if (short3 > 0) {
                this.reader.skipBytes(short3);
            }
            this.sink.onBookmarkWithDescription(string3, string4, string5);
        }
        for (short short4 = this.reader.input.readShort(), j = 0; j < short4; ++j) {
            this.reader.skipString();
        }
        if (!b) {
            this.sink.onBegin();
        }
    }
}
