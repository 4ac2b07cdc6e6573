/*
 * Report dialog for rating a news entry. newInstance stores the entry id and category, with no
 * source name, and onCreate sets the inherited title, the fixed rating reasons and
 * NewsReportSubmitListener.
 */
package unnamed;

import android.os.Bundle;

public final class NewsReportDialog extends ReportDialogFragment {
    public NewsReportDialog() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.title = getString(2131297093);
        this.reasons = ReportReason.getRatingReasons();
        this.submitListener = new NewsReportSubmitListener(this);
    }

    public static NewsReportDialog newInstance(String newsEntryId, String category) {
        Bundle args = new Bundle();
        args.putString("report_news_entry_id", newsEntryId);
        args.putString("report_news_category", category);
        NewsReportDialog dialog = new NewsReportDialog();
        dialog.setArguments(args);
        return dialog;
    }
}
