/*
 * Wraps a reader so that read never throws IOException: if the source fails, an empty string is
 * returned in place of its text.
 */
package unnamed;

import java.io.IOException;

public final class SafeReadTextStore implements TextSourceReader {
    private final TextSourceReader store;
    private String errorLabel = "IO";

    SafeReadTextStore(TextSourceReader store) {
        this.store = store;
    }

    @Override
    public CharSequence read() {
        CharSequence result = "";
        try {
            result = store.read();
        } catch (IOException e) {
        }
        return result;
    }
}
