/*
 * After each edit, searches suggestions using the title field's full text.
 */
package unnamed;

import android.text.Editable;

final class SuggestionTextWatcher extends SimpleTextWatcher {

    final AddSpeedDialFragment fragment;
    final SuggestionAdapter suggestions;

    SuggestionTextWatcher(AddSpeedDialFragment fragment, SuggestionAdapter suggestions) {
        this.fragment = fragment;
        this.suggestions = suggestions;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.suggestions.search(s.toString());
    }
}
