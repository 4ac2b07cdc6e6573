/*
 * Turns a bitmap fetched for a page into a speed-dial icon on a background thread and hands it to
 * the fetcher's callback on the UI thread. If no cached icon comes out and the fetcher allows a
 * fallback, a letter avatar built from the URL's colors and domain is used instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import org.chromium.base.ThreadUtils;

final class IconLoadTask extends AsyncTask {
    final Bitmap bitmap;
    final SpeedDialIconFetcher fetcher;

    IconLoadTask(SpeedDialIconFetcher fetcher, Bitmap bitmap) {
        this.fetcher = fetcher;
        this.bitmap = bitmap;
    }

    @Override
    protected final void onPostExecute(Object data) {
        // This may be null when neither the cache lookup nor the fallback produced an icon, and
        // the callback receives that null.
        Bitmap result = (Bitmap) data;
        ThreadUtils.assertOnUiThread();
        if (fetcher.listener != null) {
            fetcher.listener.onIconReady(result);
        }
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The cache lookup and the avatar both use the saved-pages thumbnail size, so the avatar
        // is a square of that size.
        int size = AppServices.getSavedPages().thumbnailSize;
        Bitmap icon = HomescreenUtils.getCachedIcon(size, this.bitmap);
        if (icon == null && fetcher.allowFallback) {
            UrlColorInfo colorInfo = new UrlColorInfo();
            colorInfo.updateFromUrl(fetcher.url);
            LetterAvatar avatar =
                    new LetterAvatar(AppServices.getContext(), size, size, 0.0f,
                            colorInfo.foregroundColor, DomainParts.parse(fetcher.url));
            icon = avatar.toBitmap();
        }
        return icon;
    }
}
