/*
 * Writes text to a stream that a subclass opens anew on each call, using a buffered writer in the
 * platform's default charset. The writer is closed in finally whether writing succeeds or throws,
 * and errors still reach the caller.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public abstract class StreamTextSink implements TextSink {

    @Override
    public final void write(CharSequence text) throws IOException {
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(openOutputStream()));
            out.write(text.toString());
            out.flush();
        } finally {
            AppInfo.closeQuietly(out);
        }
    }

    protected abstract OutputStream openOutputStream() throws IOException;
}
