/*
 * Map view over a backing string-keyed map, with id 2. entrySet wraps the backing set in an
 * EntrySetView, so AbstractMap's get, containsKey and remove scan it entry by entry; put writes
 * straight into the backing map and returns its previous value.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

final class MapView<T> extends AbstractMap {
    final BinaryRecord owner;
    private final Map<String, T> map;
    private final int id;
    MapView(BinaryRecord owner, Map map) {
        this.owner = owner;
        this.id = 2;
        this.map = map;
    }

    @Override
    public final Set<Map.Entry<String, T>> entrySet() {
        return new EntrySetView<T>(owner, id, map.entrySet());
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final Object put(Object key, Object val) {
        final T old = map.put((String) key, (T) val);
        if (owner.logger != null) {
            BinaryRecord.toDebugString(val);
        }
        return old;
    }
}
