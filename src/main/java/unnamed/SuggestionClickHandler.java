package unnamed;

/**
 * Holds the query text and the text select listener for the suggestion list.
 */
public final class SuggestionClickHandler {
    /**
     * Starts empty so views get a non-null query before the first results arrive.
     */
    String queryText = "";
    /**
     * While null, the adapter wires no text click listeners.
     */
    public TextSelectListener listener;
}
