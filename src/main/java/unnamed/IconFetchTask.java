/*
 * Runs off the UI thread: derives a letter and colours from the page URL, composes the icon with
 * HomescreenUtils.createIcon, then posts an IconSetTask back to the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;

import org.chromium.base.ThreadUtils;

final class IconFetchTask implements Runnable {
    final HomescreenDataFetcher fetcher;
    final String url;
    final Bitmap icon;

    IconFetchTask(HomescreenDataFetcher fetcher, String url, Bitmap icon) {
        this.fetcher = fetcher;
        this.url = url;
        this.icon = icon;
    }

    @Override
    public final void run() {
        UrlColorInfo info = new UrlColorInfo();
        info.updateFromUrl(url);

        Bitmap b = HomescreenUtils.createIcon(fetcher.helper.context,
                icon, info.letter, info.backgroundColor, info.foregroundColor);
        // setIcon asserts that it is on the UI thread, so the result is posted there.
        ThreadUtils.postOnUiThread(new IconSetTask(this, b));
    }
}
