/*
 * Records the items removed from a list, each with the index it had when removed, in removal
 * order, so that applyTo can put them back by reinserting in reverse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class Delta<T> implements Iterable<GroupItem<T>> {
    public final List<GroupItem<T>> entries;
    final List<T> items;

    public Delta(List<GroupItem<T>> entries, List<T> items) {
        this.items = items;
        this.entries = entries;
    }

    /**
     * The entries of first come before those of second in the result; neither input delta is
     * changed.
     */
    public static <T> Delta<T> merge(Delta<T> first, Delta<T> second) {
        List<GroupItem<T>> newEntries = new ArrayList<GroupItem<T>>();
        List<T> newItems = new ArrayList<T>();
        newEntries.addAll(first.entries);
        newEntries.addAll(second.entries);
        newItems.addAll(first.items);
        newItems.addAll(second.items);
        return new Delta<T>(newEntries, newItems);
    }

    /**
     * Extracts the provided items from the list.
     * @param target the list to be mutated
     * @param group  the group of items to extract
     * @return a Delta object consisting of the changes made to the target
     */
    public static <T> Delta<T> diff(Collection<T> group, List<T> target) {
        List<GroupItem<T>> entries = new ArrayList<GroupItem<T>>();
        List<T> removed = new ArrayList<T>();
        // Example: target [A,B,C] with group [C,A] records C@2 then A@0 and leaves [B]; items
        // absent from target are skipped.
        for (T item : group) {
            int idx = target.indexOf(item);
            if (idx >= 0) {
                target.remove(idx);
                entries.add(GroupItem.of(item, idx));
                removed.add(item);
            }
        }
        return new Delta<T>(entries, removed);
    }

    public final boolean applyTo(List<T> list) {
        int idx = this.entries.size();
        boolean result = false;
        if (idx > 0) {
            // Reverse order undoes the last removal first: for C@2, A@0, inserting A at 0 gives
            // [A,B], then inserting C at 2 gives [A,B,C].
            for (idx--; idx >= 0; idx--) {
                GroupItem<T> entry = this.entries.get(idx);
                list.add(entry.index, entry.item);
            }
            result = true;
        }
        return result;
    }

    public final boolean isEmpty() {
        return this.entries.isEmpty();
    }

    public final int size() {
        return this.entries.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Iterator<GroupItem<T>> iterator() {
        return Collections.unmodifiableList(this.entries).iterator();
    }

    /**
     * Walks back over entries removed before item. An earlier entry with a higher index moves down
     * one, since item no longer takes a slot; otherwise item moves up one, becoming its position
     * before that removal. Example: for A@0, C@1, dropping C makes C index 2.
     */
    static void shiftIndices(ListIterator it, GroupItem<?> item) {
        while (it.hasPrevious()) {
            GroupItem<?> prev = (GroupItem<?>) it.previous();
            if (prev.index > item.index) {
                prev.index--;
            } else {
                item.index++;
            }
        }
    }
}
