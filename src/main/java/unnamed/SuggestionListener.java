/*
 * Receives the suggestion entries produced for one query.
 */
package unnamed;

import java.util.List;

public interface SuggestionListener {

    void onResults(List<SuggestionEntry> suggestions);
}
