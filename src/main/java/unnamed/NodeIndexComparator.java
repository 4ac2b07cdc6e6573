/*
 * Orders bookmark entries by their index among their parent's children, and is used in reverse by
 * `moveEntries`. The children list is read once, from the first entry compared, so all entries
 * compared by one instance are expected to share that parent. An entry missing from the list gets
 * index -1 and sorts first.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

final class NodeIndexComparator implements Comparator {
    private List<BookmarkEntry> siblings;

    @Override
    public final int compare(Object o1, Object o2) {
        BookmarkEntry entry1 = (BookmarkEntry) o1;
        BookmarkEntry entry2 = (BookmarkEntry) o2;
        int idx1 = indexInSiblings(entry1);
        int idx2 = indexInSiblings(entry2);
        if (idx1 < idx2) {
            return -1;
        }
        return idx1 > idx2 ? 1 : 0;
    }

    private NodeIndexComparator() {}

    /**
     * The byte argument is ignored and only selects this constructor.
     */
    NodeIndexComparator(byte marker) {
        this();
    }

    private int indexInSiblings(BookmarkEntry entry) {
        BookmarkFolder parent = entry.getParent();
        if (siblings == null)
            siblings = parent.getChildren();

        return siblings.indexOf(entry);
    }
}
