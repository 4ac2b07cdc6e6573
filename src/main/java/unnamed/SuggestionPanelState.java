package unnamed;

/**
 * Stores state related to the lifetime of the suggestion panel.
 */
public final class SuggestionPanelState {
    /**
     * One adapter for the panel's lifetime; query stays null until assigned.
     */
    public SuggestionPanelAdapter adapter = new SuggestionPanelAdapter();
    public SuggestionQuery query;
}
