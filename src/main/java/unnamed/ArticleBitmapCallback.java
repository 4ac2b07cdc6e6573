/*
 * Receives the result of loading an article's first thumbnail for PageSaver. A loaded bitmap is
 * stored through the saver's sink under the article's original URL.
 */
package unnamed;

import android.graphics.Bitmap;

import com.opera.android.dashboard.newsfeed.data.Article;

import org.chromium.content_public.browser.WebContents;

final class ArticleBitmapCallback implements Listener<Bitmap> {
    final PageSaver saver;
    final Article article;
    final WebContents contents;

    ArticleBitmapCallback(PageSaver pageSaver, Article article, WebContents contents) {
        this.saver = pageSaver;
        this.article = article;
        this.contents = contents;
    }

    @Override
    public final void onEvent(Bitmap bitmap) {
        // A null bitmap means the thumbnail load gave nothing, so savePageForUrl asks
        // SpeedDialIconFetcher for an image of the page instead.
        if (bitmap != null) {
            saver.saver.saveThumbnail(bitmap, article.getOriginalUrl());
        } else {
            saver.savePageForUrl(contents, article.getOriginalUrl());
        }
    }
}
