/*
 * Error handler for a news bar fetch that does the same as the completion action, so a failure
 * ends with the play icon reset and no subscription held.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;
import rx.functions.Action1;

public final class NewsBarRefreshCallback implements Action1<Throwable> {
    final NewsBarService service;

    public NewsBarRefreshCallback(final NewsBarService service) {
        this.service = service;
    }

    @Override
    public final void call(final Throwable error) {
        NewsBarService.getNotificationState(this.service).setPlaying(false);
        NewsBarService.clearSubscription(this.service);
    }
}
