/*
 * Saved form of a tab session: the selected index and the per-tab serializers. writeTo emits
 * version 3, a timestamp, the index, the count and, for each tab, a kind byte followed by the
 * tab's own data. readFrom accepts versions up to 3 and rebuilds the list, dropping entries that
 * yield no tab and shifting the index to match.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

final class TabSessionState {
    public final int selectedIndex;
    public final List<TabStateSerializer> tabs;

    TabSessionState(int selectedIndex, List<TabStateSerializer> list) {
        this.selectedIndex = selectedIndex;
        this.tabs = list;
    }

    final void writeTo(DataOutputStream dataOutput) throws IOException {
        dataOutput.writeInt(3);
        dataOutput.writeLong(System.currentTimeMillis());
        dataOutput.writeInt(this.selectedIndex);
        dataOutput.writeInt(this.tabs.size());
        for (TabStateSerializer store : this.tabs) {
            // The byte is the kind minus one, so readFrom maps it back through getKinds: 0 means
            // KIND_DEFAULT.
            dataOutput.write(TabSessionType.kindOf(store) - 1);
            store.write(dataOutput);
        }
    }

    static TabSessionState readFrom(DataInputStream stream, Set<String> set) throws IOException {
        List<TabStateSerializer> list = new LinkedList<>();
        int version = stream.readInt();
        if (version > 3) {
            throw new IOException("Unhandled version " + version + ", expected " + 3);
        }
        // Only version 3 carries the timestamp, which is read and discarded; versions 1 and below
        // also lack the kind bytes, so every entry is read as KIND_DEFAULT.
        if (version > 2) {
            stream.readLong();
        }
        int selectedTabIndex = stream.readInt();
        int countStored = stream.readInt();
        if (countStored <= 0) {
            throw new IOException("Invalid tab count: " + countStored);
        }
        // Clamps the stored index into range: 7 with 5 tabs gives 4, and -2 gives 0.
        int clampedIndex = Math.max(Math.min(selectedTabIndex, countStored - 1), 0);
        int i = 0;
        while (i < countStored) {
            TabStateSerializer tabStore = null;
            switch (version > 1 ? TabSessionType.getKinds()[stream.read()] : TabSessionType.KIND_DEFAULT) {
                case TabSessionType.KIND_DEFAULT: {
                    // A history left with no entry (only dropped pages) restores no tab.
                    TabHistory history = TabHistory.read(stream, set);
                    tabStore = history == null ? null : new TabSerializer(history);
                    break;
                }
                case TabSessionType.KIND_OTHER: {
                    // Entries of this kind are read past but restore no tab.
                    AppInfo.read(stream);
                }
            }
            if (tabStore != null) {
                list.add(tabStore);
            } else if (list.size() < clampedIndex) {
                clampedIndex = Math.max(0, clampedIndex - 1);
            }
            i++;
        }
        return new TabSessionState(clampedIndex, list);
    }
}
