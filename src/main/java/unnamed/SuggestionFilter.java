/*
 * Filters suggestion results before passing them on. Only top-site history and snow entries are
 * kept, and only when the query is empty or appears, case-sensitively, in the title or URL.
 * Entries with the same URL collapse to the last one seen. Survivors are sorted by
 * SuggestionEntry's natural order and cut to at most 20.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

final class SuggestionFilter implements SuggestionListener {
    private final SuggestionListener callback;
    private final String query;

    public SuggestionFilter(String query, SuggestionListener suggestionListener) {
        this.callback = suggestionListener;
        this.query = query;
    }

    @Override // unnamed.SuggestionListener
    public final void onResults(List<SuggestionEntry> list) {
        SuggestionListener suggestionListener = this.callback;
        String query = this.query;
        HashMap byUrl = new HashMap(list.size());
        for (SuggestionEntry suggestionEntry : list) {
            switch (suggestionEntry.type) {
                case TOP_SITE_HISTORY:
                case TOP_SITE_SNOW:
                    String title = suggestionEntry.title;
                    String url = suggestionEntry.url;
                    if (TextUtils.isEmpty(query) || title.contains(query) || url.contains(query)) {
                        byUrl.put(url, suggestionEntry);
                        break;
                    } else {
                        break;
                    }
            }
        }
        ArrayList arrayList = new ArrayList(byUrl.values());
        Collections.sort(arrayList);
        // Example: 30 matches pass on the first 20 after sorting, and 3 matches pass on all 3.
        // subList returns a view of the sorted list.
        suggestionListener.onResults(arrayList.subList(0, Math.min(arrayList.size(), 20)));
    }
}
