/*
 * Turns raw suggestion strings into at most five search suggestions for a SuggestionListener,
 * using each string as both title and URL.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class SuggestionResultCallback implements StringArrayCallback {

    final SearchSuggestionSource owner;
    final boolean incognito;
    final SuggestionListener listener;

    SuggestionResultCallback(SearchSuggestionSource owner, boolean incognito,
            SuggestionListener listener) {
        this.owner = owner;
        this.incognito = incognito;
        this.listener = listener;
    }

    @Override
    public final void onStringsReady(String[] strings) {
        int numSuggestions = Math.min(5, strings.length);
        List<SuggestionEntry> suggestions = new ArrayList<>(numSuggestions);
        for (int i = 0; i < numSuggestions; ++i) {
            // Relevance counts down from a base plus the total string count; the base is 1200 when
            // the incognito flag is set, else 1300. E.g. 8 strings with the flag false give 1308,
            // 1307, 1306, 1305, 1304.
            int relevance = (incognito ? 1200 : 1300) + strings.length - i;
            String suggestion = strings[i];
            suggestions.add(new SuggestionEntry(SuggestionType.SEARCH, suggestion,
                    suggestion, relevance));
        }
        listener.onResults(suggestions);
    }
}
