/*
 * Pairs a bitmap with a file path and records the file's modification time at construction;
 * isStale reports any later change, including deletion of an existing file, where lastModified
 * returns 0.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

public final class CachedBitmap implements CacheEntry {
    public final Bitmap bitmap;
    private final File file;
    private final long lastModified;
    public CachedBitmap(Bitmap bmp, String absolutePath) {
        bitmap = bmp;
        file = new File(absolutePath);
        lastModified = file.lastModified();
    }

    @Override
    public final boolean isStale() {
        return file.lastModified() != lastModified;
    }

    @Override
    public final int getByteCount() {
        return BitmapUtils.getByteCount(bitmap);
    }
}
