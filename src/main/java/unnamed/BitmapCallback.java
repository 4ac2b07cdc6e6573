package unnamed;

import android.graphics.Bitmap;

/** Receives an image the ImageLoader loads: told when the load starts, then of the bitmap or the failure. */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);

    void onLoadFailed();

    void onPrepareLoad();
}
