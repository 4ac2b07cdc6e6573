package unnamed;

/**
 * A search engine defined by a URL template, a name and the source it came from.
 */
public final class SearchEngineEntry {
    protected final SearchUrlTemplate template;
    public final LazyDecodedString name;
    protected final EngineSource source;

    /**
     * Returns null when the template cannot be parsed, so every entry has a template.
     */
    public static SearchEngineEntry create(String urlTemplate, LazyDecodedString name, EngineSource source) {
        SearchUrlTemplate template = SearchUrlTemplate.parse(urlTemplate);
        return template == null ? null : new SearchEngineEntry(template, name, source);
    }

    private SearchEngineEntry(SearchUrlTemplate template, LazyDecodedString name, EngineSource source) {
        this.template = template;
        this.name = name;
        this.source = source;
    }

    /**
     * Returns the parsed URL, which already has "+%s" turned into "%s".
     */
    public final String getUrl() {
        return template.url.toString();
    }
}
