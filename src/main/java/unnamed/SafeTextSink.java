/*
 * Wraps a sink so that write never throws IOException; a failed write is dropped and the caller is
 * not told.
 */
package unnamed;

import java.io.IOException;

public final class SafeTextSink implements TextSink {
    private final TextSink sink;
    private String errorLabel = "IO";

    public SafeTextSink(TextSink sink) {
        this.sink = sink;
    }

    @Override
    public void write(CharSequence text) {
        try {
            sink.write(text);
        } catch (IOException e) {
        }
    }
}
