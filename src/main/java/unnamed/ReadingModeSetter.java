/*
 * Sets the article bar's reading-list button state from a lookup result, without the toast that
 * ReadingModeCallback adds.
 */
package unnamed;

import com.opera.android.articles.ArticleOverlay;

public final class ReadingModeSetter implements Listener<Boolean> {
    final ArticleOverlay overlay;

    public ReadingModeSetter(ArticleOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onEvent(Boolean enabled) {
        ArticleOverlay.getArticleView(overlay).setSelectedState(enabled.booleanValue());
    }
}
