package unnamed;

/**
 * A bookmark's URL: the spec as stored, and the form shown and edited, with the escapes that are
 * safe to show decoded.
 */
public final class BookmarkUrl {
    public final String spec;
    public final String displayUrl;

    public BookmarkUrl(String spec) {
        this.spec = spec;
        this.displayUrl = UrlUtils.decodeSafeEscapes(spec);
    }
}
