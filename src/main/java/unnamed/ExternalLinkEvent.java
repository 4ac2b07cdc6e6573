package unnamed;

/** Posted on the event bus to open a link that comes from outside the page, with where it came from. */
public final class ExternalLinkEvent {
    public final String url;
    public final TabOpenSource source;

    public ExternalLinkEvent(String url, TabOpenSource source) {
        this.url = url;
        this.source = source;
    }
}
