package unnamed;

/**
 * Enumeration of all the different suggestion types that the suggestion engine
 * can return. Each represents a different type of source data.
 */
public enum SuggestionType {

    /**
     * Represents an invalid suggestion.
     */
    INVALID,

    /**
     * Represents a favorite link match
     */
    FAVORITE,

    /**
     * Represents a bookmark match
     */
    BOOKMARK,

    /**
     * Represents a history match
     */
    HISTORY,

    /**
     * Represents a suggestion from the search engine provider
     */
    SEARCH,

    /**
     * Represents a web UI URL
     */
    WEBUI,

    /**
     * Top Site backed by Snow.
     */
    TOP_SITE_SNOW,

    /**
     * Top Site backed by historical data.
     */
    TOP_SITE_HISTORY
}
