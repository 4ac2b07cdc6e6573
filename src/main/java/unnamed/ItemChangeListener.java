/*
 * Callbacks for list data changes, and for selection changes with the selected count and whether
 * every item is selected.
 */
package unnamed;

public interface ItemChangeListener {
    void onDataChanged();

    void onItemChanged(int selectedCount, boolean allSelected);
}
