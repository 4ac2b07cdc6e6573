package unnamed;

import java.io.IOException;

/**
 * Keeps the last text in memory and skips writing equal text to the delegate. All access holds one
 * lock.
 */
final class CachedTextStore implements TextStore {
    private final TextStore delegate;
    private final Object lock = new Object();
    private CharSequence cachedText;

    CachedTextStore(TextStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public CharSequence read() throws IOException {
        synchronized (lock) {
            // A null read is not cached, so the next read asks the delegate again.
            if (cachedText == null) cachedText = delegate.read();
            return cachedText;
        }
    }

    @Override
    public void write(CharSequence text) throws IOException {
        synchronized (lock) {
            // The cache is updated after the delegate write, so a write that throws leaves it as
            // it was and the same text is written again on the next call.
            if (cachedText == null || !cachedText.equals(text)) {
                delegate.write(text);
                cachedText = text;
            }
        }
    }
}
