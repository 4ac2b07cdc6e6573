package unnamed;

import java.util.List;

/**
 * A listener that receives the list of suggestions for a query.
 */
public interface QuerySuggestionsListener {
    /**
     * Notify a list of suggestions were set for the given query string.
     */
    public void setSuggestions(String query, List<SuggestionEntry> suggestions);
}
