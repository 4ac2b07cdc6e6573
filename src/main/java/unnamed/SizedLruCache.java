/*
 * LruMap from MemoryCacheKey to CacheEntry, built with a fixed 1073741824 and linked to its
 * manager.
 */
package unnamed;

public class SizedLruCache extends LruMap<MemoryCacheKey, CacheEntry> {
    final MemoryCacheManager owner;
    public SizedLruCache(MemoryCacheManager owner) {
        super(1073741824);
        this.owner = owner;
    }
}
