/*
 * Static bitmap helpers: estimating a bitmap's memory from its pixel config, creating a bitmap
 * without letting OutOfMemoryError escape, and scaling into a target size with a square center
 * crop.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.concurrent.locks.ReentrantLock;

public final class BitmapUtils {
    private static final int[] scratchSize = new int[] {0, 0};
    private static final byte[] decodeBuffer = new byte[16384];
    private static final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    private static final ReentrantLock decodeLock = new ReentrantLock();

    /**
     * Bytes per pixel come from the config: 4 for ARGB_8888, 2 for RGB_565 and 1 for ALPHA_8,
     * while any other or null config counts 1 per pixel. For example, a 100x50 ARGB_8888 bitmap
     * gives 20000.
     */
    public static int getByteCount(Bitmap bmp) {
        final Bitmap.Config config = bmp.getConfig();
        int bytesPerPixel = 1;
        if (config != null) {
            switch (config) {
                case ARGB_8888:
                    bytesPerPixel = 4;
                    break;
                case RGB_565:
                    bytesPerPixel = 2;
                    break;
                case ALPHA_8:
                    bytesPerPixel = 1;
                    break;
                default:
                    bytesPerPixel = -1;
                    break;
            }
            return bytesPerPixel > 0 ? (bmp.getWidth() * bmp.getHeight()) * bytesPerPixel : bmp.getWidth() * bmp.getHeight();
        }
        return bmp.getWidth() * bmp.getHeight();
    }

    /**
     * Returns null for a non-positive width or height, or when allocation throws OutOfMemoryError,
     * so callers must handle null.
     */
    public static Bitmap createBitmapSafely(int width, int height, Bitmap.Config config) {
        if (width > 0 && height > 0) {
            try {
                return Bitmap.createBitmap(width, height, config);
            } catch (OutOfMemoryError ignore) {
            }
        }
        return null;
    }

    // Near-square sources are scaled directly; others are center-cropped to a square first.
    public static Bitmap scaleCenterCrop(Bitmap source, int newWidth, int newHeight) {
        Bitmap dest = null;
        final float ratio = ((float) source.getWidth()) / source.getHeight();
        final float diff = Math.abs(ratio - 1.0f);
        // Ratios within 0.15 of 1 are stretched to the target without cropping; a 1000x900 source,
        // with a ratio of about 1.11, takes this path.
        if (diff < 0.15f) {
            dest = Bitmap.createScaledBitmap(source, newWidth, newHeight, false);
        } else {
                final int sourceWidth = source.getWidth();
                final int sourceHeight = source.getHeight();
                // A positive diffHeight means a tall source, so a 600x900 source gives a 600x600
                // crop starting at y 150; a wide 1000x800 source gives an 800x800 crop starting at
                // x 100.
                final int diffHeight = sourceHeight - sourceWidth;
                Bitmap temp = null;
                if (diffHeight != 0) {
                    if (diffHeight > 0) {
                        temp = Bitmap.createBitmap(source, 0, diffHeight / 2, sourceWidth, sourceWidth);
                    } else {
                        temp = Bitmap.createBitmap(source, -diffHeight / 2, 0, sourceHeight, sourceHeight);
                    }
                }
                if (temp != null) {
                    try {
                        dest = Bitmap.createScaledBitmap(temp, newWidth, newHeight, false);
                    } finally {
                        // The crop is recycled unless createScaledBitmap handed back that same
                        // object, which it does when no scaling is needed; the source is never
                        // recycled here.
                        if (temp != dest) {
                            temp.recycle();
                        }
                    }
                }
        }
        return dest;
    }
}
