package unnamed;

import android.app.Activity;

/**
 * Chooses the action bar and impression tracker variants for article overlays.
 */
public interface UiFactory
{
    ArticleActionBar createActionBar(Activity p0);
    
    ArticleReadTracker createImpressionTracker(Activity p0);
}
