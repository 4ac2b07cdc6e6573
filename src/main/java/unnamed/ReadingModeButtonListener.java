/*
 * Handles the omnibar reading-mode button: it toggles reading mode on the overlay and logs a
 * click_instant_view action.
 */
package unnamed;

import android.view.View;

import com.opera.android.articles.ArticleOverlay;

public final class ReadingModeButtonListener implements View.OnClickListener {
    final ArticleOverlay overlay;

    public ReadingModeButtonListener(ArticleOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        // The check runs before toggling, so only switches into reading mode are counted; a stored
        // 2 becomes 3.
        if (!ArticleOverlay.isReadingMode(overlay)) {
            ReadingModePrefs prefs = AppServices.getReadingModePrefs();
            int count = prefs.getOmnibarClickCount() + 1;
            prefs.prefs.edit().putInt("switched_to_reading_mode_by_omnibar_button_count", count).apply();
        }
        ArticleOverlay.toggleReadingMode(overlay);
        ArticleLogger.logAction(overlay.getVisibleArticle(), TabOpenSource.Link, ArticleSourceIds.DEFAULT_SOURCE, "click_instant_view");
    }
}
