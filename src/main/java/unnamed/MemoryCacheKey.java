package unnamed;

/**
 * A key of the memory cache (SizedLruCache). Keys match by equals and hashCode.
 */
public interface MemoryCacheKey {
}
