/*
 * Clears the controller's dialog reference when the dialog closes, so isDialogShowing becomes
 * false; suggestions are refreshed only when the close came from the settings button.
 */
package unnamed;

/**
 * Listener for dismissing the dialog.
 */
final class SuggestionDialogCallback implements SearchEngineDialogListener {
    final SearchSuggestionController owner;

    /** Constructor.  */
    SuggestionDialogCallback(SearchSuggestionController searchSuggestionController) {
        owner = searchSuggestionController;
    }

    @Override
    public void onDialogClosed(boolean isSettingsClicked) {
        owner.dialog = null;
        if (isSettingsClicked) owner.refreshSuggestions();
    }
}
