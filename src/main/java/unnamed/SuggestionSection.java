/*
 * Row holding several entries of one view type, where getEntry returns the entry last chosen by
 * select and null until select is called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a section of suggestions shown together in a single list row.
 */
public final class SuggestionSection implements SuggestionViewItem {
    private final List<SuggestionEntry> items = new ArrayList<>();
    private final int type;

    SuggestionEntry selected;

    public SuggestionSection(int type) {
        this.type = type;
    }

    public void add(SuggestionEntry item) {
        items.add(item);
    }

    public int size() {
        return items.size();
    }

    public SuggestionEntry get(int index) {
        return items.get(index);
    }

    public void select(int index) {
        // index must be within 0 to size() - 1, or the list throws IndexOutOfBoundsException.
        selected = items.get(index);
    }

    @Override
    public int getViewType() {
        return type;
    }

    @Override
    public SuggestionEntry getEntry() {
        return selected;
    }
}
