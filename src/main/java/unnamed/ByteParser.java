/*
 * Converts a byte array into a typed value, and may fail with an IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteParser<T> {
    T parse(byte[] bArr) throws IOException;
}
