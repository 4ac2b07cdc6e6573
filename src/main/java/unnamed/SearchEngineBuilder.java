/*
 * Creates the SearchEngine up front and lets callers attach an icon resolver; the database sets
 * the id through withId, which changes and returns that same engine object.
 */
package unnamed;

/**
 * Builder class for {@link SearchEngine}.
 */
public final class SearchEngineBuilder {
    public final SearchEngine engine;

    public SearchEngineBuilder(String name, String url, String iconPath, 
            String suggestUrl, SearchEngineType type) {
        engine = new SearchEngine(name, url, iconPath, suggestUrl, type);
    }

    public SearchEngineBuilder setIconResolver(SearchEngineIconHelper iconResolver) {
        engine.iconResolver = iconResolver;
        return this;
    }

    final SearchEngine withId(long id) {
        engine.id = id;
        return engine;
    }
}
