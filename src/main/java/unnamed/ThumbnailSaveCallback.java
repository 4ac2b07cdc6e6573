/*
 * Stores an icon fetched for a page as that URL's thumbnail through PageSaver's sink.
 */
package unnamed;

import android.graphics.Bitmap;

final class ThumbnailSaveCallback implements IconCallback {
    final PageSaver saver;
    final String url;

    ThumbnailSaveCallback(PageSaver pageSaver, String url) {
        this.saver = pageSaver;
        this.url = url;
    }

    @Override
    public final void onIconReady(Bitmap bitmap) {
        // A null icon is ignored, so the page then has no thumbnail.
        if (bitmap != null) {
            saver.saver.saveThumbnail(bitmap, url);
        }
    }
}
