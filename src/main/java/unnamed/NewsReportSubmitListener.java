package unnamed;

import android.view.View;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the keys of the selected reasons with action "report". An empty selection sends an empty
 * key list.
 */
final class NewsReportSubmitListener implements View.OnClickListener {
    final NewsReportDialog dialog;

    NewsReportSubmitListener(NewsReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Key order follows the iteration order of selectedReasons.
        List<String> reasonKeyList = new ArrayList<>();
        for (ReportReason reason : this.dialog.selectedReasons) {
            reasonKeyList.add(reason.key);
        }
        DashboardService.getInstance().fetchNewsFeed(NewsFeedStore.getNfaHash(), "report", NewsFeedStore.getNfaId(), new NewsEntryRequest(this.dialog.newsEntryId, this.dialog.getDetailsText(), reasonKeyList)).b(jgl.c()).a(ivz.a()).a(new NewsReportSuccessHandler(this), new NewsReportErrorHandler(this));
    }
}
