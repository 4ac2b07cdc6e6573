/*
 * Completion action for a news bar fetch: sets the notification to not playing, then has the
 * service clear its stored subscription.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;
import rx.functions.Action0;

public final class NewsBarRefreshAction implements Action0 {
    final NewsBarService service;

    public NewsBarRefreshAction(final NewsBarService service) {
        this.service = service;
    }

    @Override
    public final void call() {
        NewsBarService.getNotificationState(this.service).setPlaying(false);
        NewsBarService.clearSubscription(this.service);
    }
}
