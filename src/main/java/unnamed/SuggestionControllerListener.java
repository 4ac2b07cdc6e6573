package unnamed;

/**
 * Told when the search suggestion controller has closed its dropdowns and suggestion view.
 */
public interface SuggestionControllerListener {
    void onClosed();
}
