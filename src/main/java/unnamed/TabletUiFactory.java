package unnamed;

import android.app.Activity;

/**
 * Tablet variant: SocialArticleActionBar and a plain ArticleImpressionTracker.
 */
public final class TabletUiFactory implements UiFactory
{
    private TabletUiFactory() {
    }
    
    public TabletUiFactory(final byte b) {
        this();
    }
    
    @Override
    public final ArticleActionBar createActionBar(final Activity activity) {
        return new SocialArticleActionBar(activity);
    }
    
    @Override
    public final ArticleImpressionTracker createImpressionTracker(final Activity activity) {
        return new ArticleImpressionTracker(activity);
    }
}
