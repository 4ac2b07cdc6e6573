/*
 * Phone variant of UiFactory: builds a plain ArticleActionBar and a GuideActivityCallback as the
 * read tracker.
 */
package unnamed;

import android.app.Activity;

public final class PhoneUiFactory implements UiFactory
{
    private PhoneUiFactory() {
    }
    
    /**
     * The byte argument is unused; it only selects this public constructor.
     */
    public PhoneUiFactory(final byte b) {
        this();
    }
    
    @Override
    public final ArticleActionBar createActionBar(final Activity activity) {
        return new ArticleActionBar(activity);
    }
    
    @Override
    public final ArticleReadTracker createImpressionTracker(final Activity activity) {
        return new GuideActivityCallback(activity);
    }
}
