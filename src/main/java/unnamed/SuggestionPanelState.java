package unnamed;

/**
 * Stores state related to the lifetime of the suggestion panel.
 */
public final class SuggestionPanelState {
    /**
     * One adapter for the panel's lifetime; query stays null until assigned.
     */
    public SuggestionAdapter3 adapter = new SuggestionAdapter3();
    public SuggestionQuery query;
}
