/*
 * Builds the action bar and impression tracker attached to each new ArticleOverlay.
 */
package unnamed;

import android.app.Activity;

public interface UiFactory
{
    ArticleActionBar createActionBar(Activity activity);
    
    ArticleReadTracker createImpressionTracker(Activity activity);
}
