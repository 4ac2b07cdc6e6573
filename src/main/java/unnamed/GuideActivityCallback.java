/*
 * Extends the read tracker so that, after the usual article-change handling, an article opened
 * from an external source schedules a guide toast five seconds later under the GUIDE tracking
 * stage.
 */
package unnamed;

import android.app.Activity;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.concurrent.TimeUnit;

public final class GuideActivityCallback extends ArticleReadTracker {
    private static final long GUIDE_DELAY_MS = TimeUnit.SECONDS.toMillis(5);

    public GuideActivityCallback(Activity activity) {
        super(activity);
    }

    @Override
    public final void onArticleChanged(Article article, Article oldArticle, TabOpenSource tabOpenSource,
                                       int state) {
        // The superclass runs first, so its tracking is done before the guide is queued.
        super.onArticleChanged(article, oldArticle, tabOpenSource, state);
        if (tabOpenSource == TabOpenSource.External) {
            GuideToastRunnable runnable = new GuideToastRunnable(this);
            this.scheduler.schedule(TrackingStage.GUIDE, runnable, GUIDE_DELAY_MS);
        }
    }
}
