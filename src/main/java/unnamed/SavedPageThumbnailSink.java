/*
 * Receives the bitmap fetched for a saved page's URL. It registers the bitmap as the thumbnail for
 * the scheme-converted URL, then stores the entry's labels and posts the entry. A failed fetch
 * does nothing at all.
 */
package unnamed;

import android.graphics.Bitmap;

import com.opera.android.op.GURL;
import com.opera.android.op.ThumbnailRequestInterceptor;

final class SavedPageThumbnailSink implements BitmapSink {
    final SavedPagesManager owner;
    final UrlEntry request;

    SavedPageThumbnailSink(SavedPagesManager owner, UrlEntry request) {
        this.owner = owner;
        this.request = request;
    }

    public final void fail() {
    }

    public final void accept(Bitmap thumbnail) {
        GURL url = new GURL(UrlUtils.chromeToOperaScheme(request.url));
        ThumbnailRequestInterceptor.getInstance().setThumbnailForUrl(thumbnail, request.title, url.spec());
        SavedPagesManager.storeThumbnail(request);
    }
}
