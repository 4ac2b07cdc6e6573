package unnamed;

import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;

public final class NewsBarRefreshCallback implements ResultCallback2<Throwable> {
    final NewsBarService service;

    public NewsBarRefreshCallback(final NewsBarService service) {
        this.service = service;
    }

    @Override
    public final void onResult(final Throwable error) {
        // The error itself is ignored; playback is shown as stopped and the subscription cleared.
        NewsBarService.getNotificationState(this.service).setPlaying(false);
        NewsBarService.clearSubscription(this.service);
    }
}
