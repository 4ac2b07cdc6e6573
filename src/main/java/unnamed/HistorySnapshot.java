/*
 * Exposes a saved TabHistory as a DescriptorList: count is the entry total fixed at construction,
 * size reports the history's current index, and get builds a SnapshotEntry for each index.
 */
package unnamed;

final class HistorySnapshot implements DescriptorList {
    final Tab tab;
    final int count;
    final TabHistory history;

    HistorySnapshot(Tab tab, int count, TabHistory history) {
        this.tab = tab;
        this.count = count;
        this.history = history;
    }

    @Override
    public final int count() {
        return count;
    }

    @Override
    public final ContentDescriptor get(int index) {
        return new SnapshotEntry(this, history.entries.get(index), index);
    }

    @Override
    public final int size() {
        return history.currentIndex;
    }
}
