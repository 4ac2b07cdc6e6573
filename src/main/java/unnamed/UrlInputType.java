package unnamed;

/**
 * What the url field holds, classified on its trimmed text: nothing, a URL, or text to search.
 */
public final class UrlInputType {
    public static final int EMPTY = 1;
    public static final int URL = 2;
    public static final int TEXT = 3;

    private UrlInputType() {
    }
}
