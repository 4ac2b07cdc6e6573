package unnamed;

import java.io.IOException;

/**
 * A source of a whole text value. Reading may throw an IOException.
 */
public interface TextSourceReader {
    CharSequence read() throws IOException;
}
