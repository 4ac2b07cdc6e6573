/*
 * Thumbnail overlay whose background drawable wraps a fixed bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

final class BitmapThumbnailOverlay extends ThumbnailOverlay {
    private final Bitmap bitmap;

    BitmapThumbnailOverlay(View parent, BaseToolbar source, Bitmap bitmap) {
        super(parent, source,(byte)0);
        this.bitmap = bitmap;
    }

    @Override
    protected final Drawable createBackground() {
        // A null bitmap yields a null background, so bindContent leaves the secondary image empty.
        return bitmap == null ? null : new BitmapDrawable(container.getResources(), bitmap);
    }
}
