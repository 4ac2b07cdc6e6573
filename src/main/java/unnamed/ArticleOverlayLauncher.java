/*
 * Finds the ArticleOverlay already tied to a tab's web contents, or builds one from the toolbar,
 * the activity, the tab's info bar container and the application's task scheduler and service
 * handle. The UiFactory supplies the impression tracker and the action bar, so the phone and
 * tablet variants differ only in those two parts.
 */
package unnamed;

import android.app.Activity;

import com.opera.android.OperaApplication;
import com.opera.android.articles.ArticleOverlay;

public final class ArticleOverlayLauncher {
    private final Activity activity;
    private final BaseToolbar toolbar;

    public ArticleOverlayLauncher(final BaseToolbar toolbar, final Activity activity) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    public final ArticleOverlay getOrCreateOverlay(final Tab2 tab2, final UiFactory uiFactory) {
        final Tab tab = WebTab.getTab(tab2);
        // When an overlay is found it is returned as is; the tracker and action bar are set up
        // only for a newly created one.
        ArticleOverlay overlay = ArticleOverlay.fromWebContents(tab.chromiumTab.getWebContents());
        if (overlay == null) {
            // The activity's application must be an OperaApplication, or this cast throws
            // ClassCastException.
            final OperaApplication operaApplication = (OperaApplication)this.activity.getApplication();
            overlay = ArticleOverlay.create(tab.chromiumTab.getWebContents(), this.toolbar, this.activity, tab.chromiumTab.infoBarContainer, operaApplication.getTaskScheduler(), operaApplication.getServiceHandle());
            overlay.addListener(uiFactory.createImpressionTracker(this.activity));
            overlay.articleView = uiFactory.createActionBar(this.activity);
            // The action bar reports to the overlay's own state observer, linking the two.
            overlay.articleView.listener = overlay.stateObserver;
        }
        return overlay;
    }
}
