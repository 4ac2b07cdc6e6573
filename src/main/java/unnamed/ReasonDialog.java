/*
 * Lets the user pick report reasons from a fixed list of checkboxes and passes the checked ones to
 * mListener. The constructor takes the caller's current selection. onCreate builds the reason
 * list, onCreateView finds the buttons and container, and onViewCreated adds one tagged checkbox
 * per reason and pre-checks the selected ones. ReportReasonCheckListener keeps the ALL box in step
 * with the others. ReasonDialogButtonListener reads the checked tags back when submit is pressed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.opera.android.custom_views.CheckBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One checkbox per entry of reasonList. ALL is listed first, so its checkbox is child 0 of
 * reasonContainer, which ReportReasonCheckListener depends on.
 */
public final class ReasonDialog extends BaseDialogFragment {
    /**
     * May stay null; submit then only dismisses the dialog.
     */
    public ReasonSelectListener mListener;
    /**
     * Package-private so both listeners can walk its checkboxes; it is set in onCreateView.
     */
    LinearLayout reasonContainer;
    private List<ReportReason> reasonList;
    private Set<ReportReason> selectedReasons = new HashSet<>();
    private View.OnClickListener clickListener = new ReasonDialogButtonListener(this);
    private Button cancelButton;
    private Button submitButton;

    public ReasonDialog(Set<ReportReason> selectedReasons) {
        // Keeps the caller's set by reference, and the lines below change it.
        this.selectedReasons = selectedReasons;
        // ALL expands into the four specific reasons, so a caller's set {ALL} grows to five
        // entries; the set passed in must be mutable.
        if (this.selectedReasons.contains(ReportReason.ALL)) {
            selectedReasons.add(ReportReason.TOPIC);
            selectedReasons.add(ReportReason.SOURCE);
            selectedReasons.add(ReportReason.VERIFIED_USER);
            selectedReasons.add(ReportReason.INFLUENCER);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2131362369);
        List<ReportReason> reasons = new ArrayList<>();
        reasons.add(ReportReason.ALL);
        reasons.add(ReportReason.TOPIC);
        reasons.add(ReportReason.SOURCE);
        reasons.add(ReportReason.VERIFIED_USER);
        reasons.add(ReportReason.INFLUENCER);
        this.reasonList = Collections.unmodifiableList(reasons);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup contentView = (ViewGroup) inflater.inflate(2130903300, container, false);
        this.cancelButton = (Button) ViewFinder.findView(contentView, 2131493655);
        this.submitButton = (Button) ViewFinder.findView(contentView, 2131493656);
        this.reasonContainer = (LinearLayout) ViewFinder.findView(contentView, 2131493654);
        return contentView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // reasonList comes from onCreate, which runs before onViewCreated.
        for (ReportReason reportReason : this.reasonList) {
            CheckBox checkBox = (CheckBox) LayoutInflater.from(getActivity()).inflate(2130903301, this.reasonContainer, false);
            checkBox.setText(reportReason.getLabel(getContext()));
            // Both listeners use the tag to map a checkbox back to its reason.
            checkBox.setTag(reportReason);
            checkBox.checkListener = new ReportReasonCheckListener(this);
            this.reasonContainer.addView(checkBox);
        }
        for (int i = 0; i < this.reasonContainer.getChildCount(); i++) {
            CheckBox box = (CheckBox) this.reasonContainer.getChildAt(i);
            // If the set holds ALL every box is checked; after the constructor's expansion the
            // per-tag branch would check the same boxes.
            if (this.selectedReasons.contains(ReportReason.ALL)) {
                box.setChecked(true);
            } else {
                ReportReason reason = (ReportReason) box.getTag();
                if (this.selectedReasons.contains(reason)) {
                    box.setChecked(true);
                }
            }
        }
        // One listener serves both buttons and tells them apart by view id.
        this.submitButton.setOnClickListener(this.clickListener);
        this.cancelButton.setOnClickListener(this.clickListener);
    }
}
