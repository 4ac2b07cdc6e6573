package unnamed;

/**
 * Told when the list of search engines is loaded or changes, so that what depends on the current
 * engine is made again.
 */
public interface SearchEngineListener {
    void clearSuggestions();
}
