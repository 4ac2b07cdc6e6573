/*
 * List view over a backing list, with id 1: get and size read that list, and add, set and remove
 * by index change it directly, returning what the list returns. AbstractList builds add(T), clear
 * and iterator removal on these overrides, so those also write through, and out-of-range indexes
 * fail in the backing list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

final class RecordListView<T> extends AbstractList<T> {
    final BinaryRecord owner;
    private final List<T> list;
    private final int id;
    RecordListView(BinaryRecord owner, List list) {
        this.owner = owner;
        this.id = 1;
        this.list = list;
    }

    @Override
    public final T get(int location) {
        return list.get(location);
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final void add(int location, T object) {
        list.add(location, object);
        if (owner.logger != null) {
            String.valueOf(location);
            BinaryRecord.toDebugString(object);
        }
    }

    @Override
    public final T set(int location, T object) {
        final T old = list.set(location, object);
        if (owner.logger != null) {
            String.valueOf(location);
            BinaryRecord.toDebugString(object);
        }
        return old;
    }

    @Override
    public final T remove(int location) {
        final T old = list.remove(location);
        if (owner.logger != null) {
            String.valueOf(location);
        }
        return old;
    }
}
