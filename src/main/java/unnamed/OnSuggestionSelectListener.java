package unnamed;

/**
 * Listens for when a suggestion item click occurs.
 */
public interface OnSuggestionSelectListener {
    /**
     * Called when the user selects a suggestion item.
     */
    public void onSelect(SuggestionViewItem item);
}
