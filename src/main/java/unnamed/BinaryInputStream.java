package unnamed;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Big-endian reader of pushed content. Strings and byte arrays carry an unsigned 16-bit length
 * before their bytes; strings are UTF-8.
 */
public class BinaryInputStream extends DataInputStream {
    public BinaryInputStream(InputStream in) {
        super(in);
    }

    public final String readString() throws IOException {
        byte[] bytes = new byte[readUnsignedShort()];
        readFully(bytes);
        return new String(bytes, "UTF-8");
    }

    /** Returns null when the stream ends before the array. */
    public final byte[] readByteArray() throws IOException {
        try {
            byte[] bytes = new byte[readUnsignedShort()];
            readFully(bytes);
            return bytes;
        } catch (EOFException e) {
            return null;
        }
    }

    public final void skipByteArray() throws IOException {
        int length = readUnsignedShort();
        if (skipBytes(length) != length) {
            throw new EOFException();
        }
    }
}
