package unnamed;

/**
 * Passes text chosen in the suggestion list on to the toolbar.
 */
final class SuggestionTextListener implements TextSelectListener {
    final SearchSuggestionController owner;

    SuggestionTextListener(SearchSuggestionController controller) {
        owner = controller;
    }

    @Override
    public void onTextSelected(String text) {
        // The chosen text is passed unchanged in both arguments.
        owner.searchBox.urlBarPresenter.setUrl(
                text, text);
    }
}
