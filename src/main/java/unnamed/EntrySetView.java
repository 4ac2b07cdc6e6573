/*
 * Set view over a MapView's entry set: iteration goes through an EntryIterator carrying the owner
 * and id, and size reads the backing set, so AbstractSet's other operations build on these two.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class EntrySetView<T> extends AbstractSet<Map.Entry<String, T>> {
    final BinaryRecord owner;
    private final int id;
    private final Set<Map.Entry<String, T>> internal;
    EntrySetView(BinaryRecord owner, int id, Set internal) {
        this.owner = owner;
        this.id = id;
        this.internal = internal;
    }

    @Override
    public final Iterator<Map.Entry<String, T>> iterator() {
        return new EntryIterator<T>(owner, id, internal.iterator());
    }

    @Override
    public final int size() {
        return internal.size();
    }
}
