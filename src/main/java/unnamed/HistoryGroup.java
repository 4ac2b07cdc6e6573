/*
 * Collects the entries of one day section that share a grouping key and tracks their earliest and
 * latest visit times. Its id combines the key's hash with the section index, so the same key in
 * different sections normally gets different ids. Expansion is restored by that id. delete
 * forwards to each child.
 */
package unnamed;

import java.util.LinkedList;

public final class HistoryGroup implements HistoryItem {

    final LinkedList<HistoryItem> children = new LinkedList<HistoryItem>();
    final String key;
    private final int sectionIndex;
    boolean expanded;
    /**
     * Sentinel values, so the first addChild sets both newest and oldest.
     */
    long newest = Long.MIN_VALUE;
    long oldest = Long.MAX_VALUE;

    public HistoryGroup(String key, int sectionIndex) {
        this.key = key;
        this.sectionIndex = sectionIndex;
    }

    @Override
    public final int getId() {
        return key.hashCode() * 31 + sectionIndex;
    }

    @Override
    public final int getViewType() {
        return HistoryViewType.GROUP;
    }

    public final void addChild(HistoryItem item) {
        // Only entry items may be added, since anything else fails this cast.
        HistoryEntryItem state = (HistoryEntryItem) item;
        long time = state.visitTime;
        if (time > newest) {
            newest = time;
        }
        if (time < oldest) {
            oldest = time;
        }
        state.group = this;
        children.add(item);
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final void reset() {
        if (expanded) {
            expanded = false;
        }
    }

    @Override
    public final void delete() {
        for (HistoryItem item : children) {
            item.delete();
        }
    }

}
