/*
 * Accepts text to write out; a failure is reported as IOException.
 */
package unnamed;

import java.io.IOException;

public interface TextSink {
    void write(CharSequence text) throws IOException;
}
