package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the encoded response of a MiniHttpClient call: big-endian numbers, and strings and values
 * that each start with their unsigned 16-bit byte length (strings in modified UTF-8).
 */
public final class ResponseReader extends DataInputStream {

    public ResponseReader(InputStream in) {
        super(in);
    }

    public final String readString() throws IOException {
        return readUTF();
    }

    /** Skips a length-prefixed value. */
    public final void skipValue() throws IOException {
        int length = readUnsignedShort();
        if (skipBytes(length) != length) {
            throw new IOException("End of stream while skipping a value.");
        }
    }
}
