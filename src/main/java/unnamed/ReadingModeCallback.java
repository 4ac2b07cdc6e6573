/*
 * Applies a reading-list result to the article bar's button, and shows the save toast only when
 * the button changes from not activated to activated.
 */
package unnamed;

import com.opera.android.articles.ArticleOverlay;

public final class ReadingModeCallback implements Listener<Boolean> {
    final ArticleOverlay overlay;

    public ReadingModeCallback(ArticleOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onEvent(Boolean enabled) {
        // Read before setSelectedState overwrites it.
        boolean wasEnabled = ArticleOverlay.getArticleView(overlay).isButtonActivated();

        ArticleOverlay.getArticleView(overlay).setSelectedState(enabled.booleanValue());

        if (!wasEnabled && enabled)
            ArticleOverlay.getArticleView(overlay).showToast();
    }
}
