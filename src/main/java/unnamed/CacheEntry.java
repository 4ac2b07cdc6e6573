/*
 * Cache entries report whether their data changed and their size in bytes.
 */
package unnamed;

public interface CacheEntry {
    boolean isStale();
    int getByteCount();
}
