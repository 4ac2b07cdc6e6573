/*
 * Collects suggestion lists from two answers and calls the listener once, with everything
 * gathered, after the second answer arrives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class SuggestionResultCollector implements Listener<List<SuggestionEntry>> {
    private final SuggestionListener callback;
    private int pendingCount;
    private final List<SuggestionEntry> results = new ArrayList<>();

    public SuggestionResultCollector(SuggestionListener suggestionListener) {
        this.callback = suggestionListener;
        // Results are reported once both sources have answered
        this.pendingCount = 2;
    }

    @Override // unnamed.Listener
    public final void onEvent(List<SuggestionEntry> list) {
        MainThread.init();
        this.results.addAll(list);
        this.pendingCount--;
        // Example: the first call leaves 1 pending, and the second reaches 0 and reports. A third
        // call drops the count to -1, so the listener is not called again, although its entries
        // are still appended.
        if (this.pendingCount == 0) {
            this.callback.onResults(this.results);
        }
    }
}
