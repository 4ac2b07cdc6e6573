package unnamed;

/**
 * Represents an item in the suggestion adapter. This is added so that SuggestionPanelAdapter doesn't
 * get heavy with dealing with both SuggestionEntry and grid rows for TopSites.
 */
public interface SuggestionViewItem {
    /**
     * The view-type constant for this item.
     */
    public int getViewType();
    /**
     * May be null for a section with nothing selected.
     */
    public SuggestionEntry getEntry();
}
