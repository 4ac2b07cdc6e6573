/*
 * Reports reading progress, in tens of percent, to the overlay's observers as the page scrolls; it
 * registers itself on the content view when constructed.
 */
package unnamed;

import com.opera.android.articles.ArticleOverlay;

import org.chromium.content.browser.ContentViewCore;

public final class ReadingProgressListener extends ScrollChangeListener {
    final ArticleOverlay overlay;

    private final ContentViewCore contentView;

    public int lastProgress = 0;

    public ReadingProgressListener(ArticleOverlay overlay, ContentViewCore contentView) {
        this.overlay = overlay;
        this.contentView = contentView;
        contentView.addScrollChangeListener(this);
    }

    @Override
    public final void onScrollChanged(int dx, int dy) {
        ViewportMetrics scroll = contentView.viewportMetrics;
        // Pages with no scroll range are skipped, which also avoids dividing by zero.
        if (scroll.getMaxScrollY() > 0) {
            int maxScroll = scroll.getMaxScrollY();
            // Progress in percent, rounded to tens
            int progress = (maxScroll / 2 + scroll.getScrollY() * 10) / maxScroll * 10;
            // Only increases are reported, so scrolling back up sends nothing.
            if (progress > this.lastProgress) {
                this.lastProgress = progress;
                for (ArticleObserver observer : ArticleOverlay.getListeners(this.overlay))
                    observer.onProgress(this.lastProgress);
            }
        }
    }
}
