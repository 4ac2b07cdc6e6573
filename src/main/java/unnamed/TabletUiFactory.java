/*
 * UiFactory whose two products ArticleOverlayLauncher attaches to each newly created
 * ArticleOverlay.
 */
package unnamed;

import android.app.Activity;

/**
 * Tablet variant: SocialArticleActionBar and a plain ArticleReadTracker.
 */
public final class TabletUiFactory implements UiFactory
{
    private TabletUiFactory() {
    }
    
    /**
     * The byte argument only selects this public constructor and is ignored.
     */
    public TabletUiFactory(final byte b) {
        this();
    }
    
    @Override
    public final ArticleActionBar createActionBar(final Activity activity) {
        return new SocialArticleActionBar(activity);
    }
    
    @Override
    public final ArticleReadTracker createImpressionTracker(final Activity activity) {
        return new ArticleReadTracker(activity);
    }
}
