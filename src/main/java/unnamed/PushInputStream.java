/*
 * BinaryInputStream over a pushed content stream; the marker byte passed to the public constructor
 * is not used.
 */
package unnamed;

import java.io.InputStream;

public final class PushInputStream extends BinaryInputStream {
    public PushInputStream(InputStream inputStream, byte marker) {
        this(inputStream);
    }

    private PushInputStream(InputStream inputStream) {
        super(inputStream);
    }
}
