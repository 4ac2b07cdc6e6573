/*
 * Cache that weighs each entry by its CacheEntry byte count.
 */
package unnamed;

final class LruBitmapCache extends SizedLruCache {
    final MemoryCacheManager owner;
    LruBitmapCache(MemoryCacheManager owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected final int sizeOf(Object object) {
        return ((CacheEntry) object).getByteCount();
    }
}
