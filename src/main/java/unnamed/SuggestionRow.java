package unnamed;

/**
 * Internal data structure for a {@link SuggestionEntry} in the adapter.
 * Handled by the {@link SuggestionPanelAdapter}.
 */
public final class SuggestionRow implements SuggestionViewItem {
    /**
     * One entry per row; the view type is fixed at construction.
     */
    private final SuggestionEntry entry;
    private final int viewType;

    public SuggestionRow(SuggestionEntry entry, int viewType) {
        this.entry = entry;
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public SuggestionEntry getEntry() {
        return entry;
    }
}
