package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads the whole text of a stream that a subclass opens anew for every read; the counterpart of
 * StreamTextSink.
 */
public abstract class StreamTextStore implements TextSourceReader {

    @Override
    public final CharSequence read() throws IOException {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(openInputStream()));
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                text.append(buffer, 0, count);
            }
            return text;
        } finally {
            AppInfo.closeQuietly(in);
        }
    }

    protected abstract InputStream openInputStream() throws IOException;
}
