/*
 * Joins a sink and a reader, so one object can both read and write text.
 */
package unnamed;

import java.io.IOException;

public interface TextStore extends TextSink, TextSourceReader {
    CharSequence read() throws IOException;
}
