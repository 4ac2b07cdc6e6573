/*
 * Otto bus subscriber that hides the overlay's default-mode tip when the
 * enable_reading_mode_as_default setting changes; other keys are ignored. The byte constructor
 * only delegates.
 */
package unnamed;

import com.opera.android.articles.ArticleOverlay;
import com.squareup.otto.Subscribe;

public final class ReadingModeSettingSubscriber {
    final ArticleOverlay overlay;

    private ReadingModeSettingSubscriber(ArticleOverlay overlay) {
        this.overlay = overlay;
    }

    public ReadingModeSettingSubscriber(ArticleOverlay overlay, byte unused) {
        this(overlay);
    }

	@Subscribe
	public final void onReadingModeSettingChanged(StringEvent event) {
		if (event.key.equals("enable_reading_mode_as_default"))
			ArticleOverlay.hideDefaultModeTip(overlay);
	}
}
