/*
 * Adds a suggestion search to the URL field's handling in FocusEditorListener. After the parent
 * updates the error and the save button, the text is searched with its http scheme removed.
 */
package unnamed;

import android.text.Editable;

final class UrlFieldWatcher extends FocusEditorListener {

    final AddSpeedDialFragment hostFragment;
    final SuggestionAdapter suggestions;

    UrlFieldWatcher(AddSpeedDialFragment fragment, SuggestionAdapter suggestions) {
        super(fragment, (byte) 0);
        this.hostFragment = fragment;
        this.suggestions = suggestions;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The error and the save button are updated before the search runs.
        super.afterTextChanged(s);
        this.suggestions.search(UrlUtils.stripHttpScheme(s.toString()));
    }
}
