/*
 * Submit click for the negative-feedback dialog: collects the keys of the dialog's selected
 * reasons and sends them, with the entry id and details text, as a "negative" request through
 * DashboardService.
 */
package unnamed;

import android.view.View;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

import java.util.ArrayList;
import java.util.List;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

final class NegativeFeedbackSubmitListener implements View.OnClickListener {
    final NegativeFeedbackDialog dialog;

    NegativeFeedbackSubmitListener(NegativeFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        List<String> reasonKeyList = new ArrayList<>();
        for (ReportReason reason : this.dialog.selectedReasons) {
            reasonKeyList.add(reason.key);
        }
        // The request runs on the io scheduler and results arrive on the main thread, where both
        // handlers show toasts; the subscription is not kept.
        DashboardService.getInstance().fetchNewsFeed(NewsFeedStore.getNfaHash(), "negative", NewsFeedStore.getNfaId(), new NewsEntryRequest(this.dialog.newsEntryId, this.dialog.getDetailsText(), reasonKeyList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NegativeFeedbackSuccessHandler(this), new NegativeFeedbackErrorHandler(this));
    }
}
