package unnamed;

/**
 * Holds the search engine that searches currently go to.
 */
interface SearchEngineHost {
    SearchEngine getCurrentEngine();
}
