/*
 * Receives each feed snapshot pair and uploads it as one EventReport that carries the user id,
 * network type and the tracker's session params. The post runs on the io scheduler.
 * FeedUploadSuccess gets the same pair and report so it can remove exactly those events, and
 * FeedUploadError resets the tracker's flags.
 */
package unnamed;

import android.util.Pair;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

import java.util.List;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

final class FeedUploadAction implements Action1 {

    final FeedTrackerBase tracker;

    FeedUploadAction(FeedTrackerBase tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void call(Object o) {
        Pair events = (Pair) o;
        MainThread.init();
        final EventReport request = new EventReport(DashboardService.getInstance().userId, NewsFeedUtils.getNetworkType().toString(), (List) events.first, (List) events.second, tracker.sessionParams);
        DashboardService service = DashboardService.getInstance();
        // The quota holds while fewer than 15 articles have been clicked.
        boolean hasQuota = FeedTrackerBase.hasQuota();
        service.dashboardApi.postSessionEvents(System.currentTimeMillis() / 1000L, hasQuota, NewsFeedUtils.getFeatureFlags(), request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedUploadSuccess(this, events, request), new FeedUploadError(this));
    }
}
