/*
 * Copies the chosen suggestion's title and URL into the fragment's fields. Setting the URL text
 * also fires that field's watchers.
 */
package unnamed;

final class FillFieldsListener implements SuggestionCallback {

    final AddSpeedDialFragment fragment;

    FillFieldsListener(AddSpeedDialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuggestion(SuggestionEntry entry) {
        this.fragment.titleInput.setText(entry.title);
        this.fragment.urlInput.setText(entry.url);
    }
}
