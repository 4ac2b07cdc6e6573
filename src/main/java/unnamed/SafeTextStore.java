/*
 * Wraps a store so that neither read nor write throws IOException. A failed read returns an empty
 * string, and a failed write is dropped without notice.
 */
package unnamed;

import java.io.IOException;

public final class SafeTextStore implements TextStore {
    private final TextStore store;
    private String errorLabel = "IO";

    SafeTextStore(TextStore store) {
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

    @Override
    public void write(CharSequence text) {
        try {
            store.write(text);
        } catch (IOException e) {
        }
    }
}
