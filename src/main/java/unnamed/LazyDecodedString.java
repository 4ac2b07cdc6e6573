/*
 * Holds a string and returns it from decode, URL-decoding only when no decoded form is stored and
 * caching the result.
 */
package unnamed;

import java.net.URLDecoder;

public final class LazyDecodedString {
    private String decoded;
    private String encoded;

    public static LazyDecodedString of(String originalText) {
        return new LazyDecodedString(originalText);
    }

    /**
     * The given text is kept as the decoded form, so decode returns it unchanged.
     */
    private LazyDecodedString(String decoded) {
        this.decoded = decoded;
        this.encoded = null;
    }

    public final String decode() {
        String ret;
        if (this.decoded != null) {
            return this.decoded;
        }

        ret = URLDecoder.decode(encoded);
        this.decoded = ret;
        return ret;
    }
}
