/*
 * Checks the shared MemoryCacheManager singleton with a 100-byte limit. Each 10x1 ARGB_8888 bitmap
 * takes 10 × 1 × 4 = 40 bytes, so three of them take 120. Reading a leaves b as the least recently
 * used entry, so trimming removes b and keeps a. A CRITICAL importance signal then clears a as
 * well.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoryCacheTest {

    private static CachedBitmap bitmap(int width) {
        return new CachedBitmap(Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888), "/nonexistent");
    }

    @Test
    public void trimmingDropsLeastRecentlyUsedByBytesAndMemoryPressureDropsAll() {
        MemoryCacheManager manager = MemoryCacheManager.getInstance();
        manager.setCacheSize(100);
        StringKey a = new StringKey("a");
        StringKey b = new StringKey("b");
        CachedBitmap first = bitmap(10);
        manager.cache.put(a, first);
        manager.cache.put(b, bitmap(10));
        manager.cache.put(new StringKey("c"), bitmap(10));
        // 120 bytes; reading "a" makes "b" the least recently used one.
        assertSame(first, manager.cache.get(new StringKey("a")));
        // Trims entries from the least recently used end until the total fits: removing b's 40
        // bytes leaves 80, which is within 100.
        manager.cache.trimToSize(manager.maxSize);
        assertNull(manager.cache.get(b));
        assertNotNull(manager.cache.get(a));

        manager.onImportance(Importance.CRITICAL);
        assertNull(manager.cache.get(a));
    }
}
