/*
 * Wraps a DataInputStream with helpers for a length-prefixed string format: a signed 16-bit byte
 * count followed by that many UTF-8 bytes.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class BookmarkDataReader
{
    public final DataInputStream input;
    
    public BookmarkDataReader(final DataInputStream input) {
        this.input = input;
    }
    
    public final String readString() throws IOException {
        // A negative length makes the array allocation throw NegativeArraySizeException.
        final byte[] array = new byte[this.input.readShort()];
        this.input.readFully(array);
        return new String(array, "UTF-8");
    }
    
    /**
     * Reads and discards four bytes; nothing is returned.
     */
    public final void readInt() throws IOException {
        this.input.readInt();
    }
    
    public final void skipBytes(int n) throws IOException {
        while (n > 0) {
            final int skipBytes = this.input.skipBytes(n);
            // skipBytes may skip nothing; reading a byte forces progress or hits EOF.
            if (skipBytes == 0) {
                this.input.readByte();
                --n;
            }
            else {
                n -= skipBytes;
            }
        }
    }
    
    public final void skipString() throws IOException {
        // Skips a string body without decoding it; a zero or negative length skips nothing.
        this.skipBytes(this.input.readShort());
    }
}
