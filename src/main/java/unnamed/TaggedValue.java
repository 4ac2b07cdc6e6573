package unnamed;

/**
 * A span to put over the text between a start tag and an end tag; see HomescreenUtils.applySpans.
 */
public final class TaggedValue {
    final String startTag;
    final String endTag;
    final Object span;

    public TaggedValue(String startTag, String endTag, Object span) {
        this.startTag = startTag;
        this.endTag = endTag;
        this.span = span;
    }
}
