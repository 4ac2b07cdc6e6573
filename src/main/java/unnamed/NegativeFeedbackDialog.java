/*
 * Report dialog for negative feedback on a news entry. newInstance stores the entry id, source
 * name and category in the arguments, and onCreate sets the inherited title, reason list and
 * submit listener.
 */
package unnamed;

import android.os.Bundle;

public final class NegativeFeedbackDialog extends ReportDialogFragment {
    public NegativeFeedbackDialog() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.title = getString(2131297094);
        // The source name, which may be missing, becomes part of the first reason's label through
        // getReasonList.
        this.reasons = ReportReason.getReasonList(getContext(), getArguments().getString("report_SOURCE_NAME"));
        this.submitListener = new NegativeFeedbackSubmitListener(this);
    }

    public static NegativeFeedbackDialog newInstance(String newsEntryId, String sourceName, String category) {
        Bundle args = new Bundle();
        args.putString("report_news_entry_id", newsEntryId);
        args.putString("report_SOURCE_NAME", sourceName);
        args.putString("report_news_category", category);
        NegativeFeedbackDialog dialog = new NegativeFeedbackDialog();
        dialog.setArguments(args);
        return dialog;
    }
}
