/*
 * Presents one TabHistoryEntry as a ContentDescriptor that is always valid, mapping path, mime
 * type, name and data onto the entry's originalUrl, url, title and pageState.
 */
package unnamed;

final class SnapshotEntry implements ContentDescriptor {
    final HistorySnapshot snapshot;
    final TabHistoryEntry entry;
    final int index;

    SnapshotEntry(HistorySnapshot snapshot, TabHistoryEntry entry, int index) {
        this.snapshot = snapshot;
        this.entry = entry;
        this.index = index;
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final String getPath() {
        return entry.originalUrl;
    }

    @Override
    public final String getMimeType() {
        return entry.url;
    }

    @Override
    public final String getName() {
        return entry.title;
    }

    @Override
    public final int getSize() {
        // Yields a negative id counted back from the end of the history: with count 5, index 0
        // gives -5 and index 4 gives -1.
        return -snapshot.count + index;
    }

    @Override
    public final byte[] getData() {
        return entry.pageState;
    }
}
