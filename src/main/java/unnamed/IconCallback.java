/*
 * Receives the finished icon bitmap, which may be null.
 */
package unnamed;

import android.graphics.Bitmap;

public interface IconCallback {
    void onIconReady(Bitmap icon);
}
