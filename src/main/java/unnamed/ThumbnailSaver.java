/*
 * Callback that Tab.notifyStatus gives to SpeedDialIconFetcher; it stores the delivered bitmap
 * with the interceptor under the page title and last URL captured when it was created.
 */
package unnamed;

import android.graphics.Bitmap;

import com.opera.android.op.ThumbnailRequestInterceptor;

final class ThumbnailSaver implements IconCallback {
    final Tab tab;
    final String originalUrl;
    final String lastUrl;

    ThumbnailSaver(Tab tab, String originalUrl, String lastUrl) {
        this.tab = tab;
        this.originalUrl = originalUrl;
        this.lastUrl = lastUrl;
    }

    @Override
    public final void onIconReady(Bitmap bitmap) {
        ThumbnailRequestInterceptor.getInstance().setThumbnailForUrl(bitmap, originalUrl, lastUrl);
    }
}
