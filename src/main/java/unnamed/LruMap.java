package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps its entries in least recently used order and drops the oldest ones once the
 * sizes of its values, as sizeOf weighs them, pass the given maximum.
 */
public class LruMap<K, V> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>(0, 0.75f, true);
    private final int maxSize;
    private int size;

    public LruMap(int maxSize) {
        this.maxSize = maxSize;
    }

    public final synchronized V get(K key) {
        return map.get(key);
    }

    public final synchronized V put(K key, V value) {
        size += sizeOf(value);
        V previous = map.put(key, value);
        if (previous != null) {
            size -= sizeOf(previous);
        }
        trimToSize(maxSize);
        return previous;
    }

    public final synchronized V remove(K key) {
        V previous = map.remove(key);
        if (previous != null) {
            size -= sizeOf(previous);
        }
        return previous;
    }

    /**
     * Drops the least recently used entries until the total size is at most maxSize; -1 drops
     * all of them.
     */
    public final synchronized void trimToSize(int maxSize) {
        Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
        while (it.hasNext() && size > maxSize) {
            size -= sizeOf(it.next().getValue());
            it.remove();
        }
    }

    /**
     * The weight of one value; 1 unless a subclass says otherwise.
     */
    protected int sizeOf(Object value) {
        return 1;
    }
}
