package unnamed;

/**
 * Tab entry pairing a display title with the source kind its page lists.
 */
public final class SourceTab {
    public String title;
    public InterestSourceType sourceType;

    SourceTab(String title, InterestSourceType sourceType) {
        this.title = title;
        this.sourceType = sourceType;
    }
}
