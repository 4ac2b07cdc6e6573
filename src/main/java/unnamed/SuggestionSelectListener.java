/*
 * Handles a chosen suggestion. An item without an entry only re-enables the URL field. Items with
 * an entry disable the field, then either run a search through the controller's navigator after
 * pausing analytics, or open the URL as typed.
 */
package unnamed;

/** Callback for handling the selection of a suggestion. */
final class SuggestionSelectListener implements OnSuggestionSelectListener {
    final SearchSuggestionController owner;

    /** Constructor. */
    SuggestionSelectListener(SearchSuggestionController controller) {
        owner = controller;
    }

    @Override
    public void onSelect(SuggestionViewItem suggestion) {
        if (suggestion.getEntry() == null) {
            owner.searchBox.setUrlEnabled(true);
        } else {
            SuggestionType type = suggestion.getEntry().type;
            String url = suggestion.getEntry().url;
            if (SuggestionEntry.isSearch(type)) {
                AppServices.getAnalytics().pause();

                owner.searchBox.setUrlEnabled(false);
                owner.navigator.search(url);
            } else {
                // Other suggestions are opened as typed urls.
                owner.searchBox.setUrlEnabled(false);
                SearchBridge.openUrl(url, TabOpenSource.Typed);
            }
        }
    }
}
