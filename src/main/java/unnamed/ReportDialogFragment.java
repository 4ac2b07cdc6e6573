/*
 * Dialog that lists report reasons as checkboxes, collects the ticked ones and optional details
 * text, and runs a submit listener after dismissing. The title and reasons must be assigned to the
 * instance before its view is created; the news entry id comes from the arguments. onCreateView
 * finds the views and onViewCreated fills them, so the view fields are null until then.
 */
package unnamed;

import com.opera.android.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opera.android.custom_views.CheckBox;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReportDialogFragment extends BaseDialogFragment {
    public String newsEntryId;
    List<ReportReason> reasons;
    /**
     * Reasons currently ticked. As a HashSet it keeps one entry per reason, and it exists only
     * from the constructor until onDestroy.
     */
    Set<ReportReason> selectedReasons;
    String title;
    View.OnClickListener submitListener;
    protected TextView submitButton;
    protected LinearLayout reasonContainer;
    EditText detailsInput;
    private CheckBoxListener checkListener;
    private View cancelButton;
    private TextView titleView;

    public ReportDialogFragment() {
        this.selectedReasons = new HashSet<>();
    }

    /**
     * Returns the trimmed details text, or null before onCreateView has run.
     */
    public final String getDetailsText() {
        return this.detailsInput != null ?
                this.detailsInput.getText().toString()
                        .trim() : null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, R.style.Theme_Opera_Dialog);
        // Without arguments newsEntryId stays null unless it was assigned directly.
        if (this.getArguments() != null) {
            this.newsEntryId = this.getArguments()
                    .getString("report_news_entry_id");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final ViewGroup view = (ViewGroup) inflater
                .inflate(R.layout.dialog_report, container, false);
        this.cancelButton = ViewFinder.find(view, R.id.button_cancel);
        this.titleView = (TextView) ViewFinder.find(view, R.id.title);
        this.submitButton = (TextView) ViewFinder.find(view, R.id.button_ok);
        this.detailsInput = (EditText) ViewFinder.find(view, R.id.input_details);
        this.reasonContainer = (LinearLayout) ViewFinder.find(view, R.id.reason_container);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null title or reasons list throws here, so both must be set before the view is
        // created.
        this.titleView.setText(this.title.trim());
        for (int i = 0; i < this.reasons.size(); ++i) {
            final CheckBox checkBox = (CheckBox) LayoutInflater.from(this.getActivity())
                    .inflate(R.layout.dialog_report_item, this.reasonContainer, false);
            final ReportReason reason = this.reasons.get(i);
            checkBox.setText(reason.getLabel(this.getContext()));
            checkBox.setMaxLines(1);
            checkBox.setEllipsize(TextUtils.TruncateAt.END);
            checkBox.setTag(this.reasons.get(i));
            // With checkListener set, submit is enabled as soon as a reason is added; otherwise
            // ReasonCheckListener enables it once a reason is ticked.
            if (this.checkListener != null) {
                checkBox.checkListener = this.checkListener;
                this.submitButton.setEnabled(true);
            } else {
                checkBox.checkListener = new ReasonCheckListener(this);
            }
            this.reasonContainer.addView(checkBox);
        }
        this.cancelButton.setOnClickListener(new ReportCancelClickListener(this));
        this.submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are the fields callers assign; clearing them releases the submit listener and
        // reason lists with the fragment.
        this.submitListener = null;
        this.selectedReasons = null;
        this.reasons = null;
        this.title = null;
    }

}
