/*
 * Lazily created singleton that owns the memory cache. The constructor registers it with
 * ImportanceDispatcher and stores a limit of 4194304, and each setCacheSize call installs a fresh
 * LruBitmapCache. onImportance acts only on levels at or above IMPORTANT: it calls trimToSize(-1)
 * when memoryLevel is 0 or less, and otherwise only sets trimPending.
 */
package unnamed;

public final class MemoryCacheManager implements ImportanceListener {
    private MemoryCacheManager() {
        ImportanceDispatcher.getInstance().listeners.add(this);
        setCacheSize(4194304);
    }

    public int maxSize, memoryLevel;
    public SizedLruCache cache;

    public final void setCacheSize(int maxSize) {
        this.maxSize = maxSize;
        this.cache = new LruBitmapCache(this);
    }

    private boolean trimPending;
    public static MemoryCacheManager getInstance() {
        if (instance == null) {
            instance = new MemoryCacheManager();
        }
        return instance;
    }

    static MemoryCacheManager instance;

    @Override
    public final void onImportance(Importance level) {
        if (level.compareTo(Importance.IMPORTANT) >= 0) {
            if (memoryLevel > 0) {
                trimPending = true;
            } else {
                cache.trimToSize(-1);
            }
        }
    }
}
