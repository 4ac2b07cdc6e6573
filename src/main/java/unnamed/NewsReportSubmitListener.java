/*
 * Submit click for the report dialog. It follows the negative-feedback flow but sends the request
 * with type "report" and uses the report handlers.
 */
package unnamed;

import android.view.View;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

import java.util.ArrayList;
import java.util.List;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

final class NewsReportSubmitListener implements View.OnClickListener {
    final NewsReportDialog dialog;

    NewsReportSubmitListener(NewsReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        List<String> reasonKeyList = new ArrayList<>();
        for (ReportReason reason : this.dialog.selectedReasons) {
            reasonKeyList.add(reason.key);
        }
        // The request is subscribed on io and observed on the main thread so the handlers can show
        // toasts.
        DashboardService.getInstance().fetchNewsFeed(NewsFeedStore.getNfaHash(), "report", NewsFeedStore.getNfaId(), new NewsEntryRequest(this.dialog.newsEntryId, this.dialog.getDetailsText(), reasonKeyList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NewsReportSuccessHandler(this), new NewsReportErrorHandler(this));
    }
}
