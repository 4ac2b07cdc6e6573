/*
 * Persists one TabHistory: write emits a leading int 11, then the session id, current index and
 * entry count, then each entry's url, originalUrl, title and length-prefixed page state. create
 * builds a WebTab from the factory's parts and the same history.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

public final class TabSerializer implements TabStateSerializer {
    private final TabHistory history;

    public TabSerializer(TabHistory history) {
        this.history = history;
    }

    @Override
    public final Tab2 create(WebTabFactory factory) {
        return new WebTab(factory.tabObserver, factory.titleProvider, factory.dialogQueue, factory.tabFactory, this.history);
    }

    @Override
    public final void write(DataOutputStream stream) throws IOException {
        TabHistory history = this.history;
        stream.writeInt(11);
        stream.writeInt(history.sessionId);
        int size = history.entries.size();
        stream.writeInt(history.currentIndex);
        stream.writeInt(size);

        for (TabHistoryEntry historyEntry : history.entries) {
            stream.writeUTF(historyEntry.url);
            stream.writeUTF(historyEntry.originalUrl);
            stream.writeUTF(historyEntry.title);
            // A null page state is written as length 0, so it reads back the same as an empty
            // array.
            if (historyEntry.pageState != null) {
                stream.writeInt(historyEntry.pageState.length);
                stream.write(historyEntry.pageState, 0, historyEntry.pageState.length);
            } else {
                stream.writeInt(0);
            }
        }
    }
}
