/*
 * Dialog fragment that asks which rate-us reasons applied. It builds one checkbox per reason and
 * mirrors each check state into the selected set; the positive button is enabled only while that
 * set is non-empty. The button reference exists only once the dialog is shown, so onShow captures
 * it and applies the current state. Submitting passes the selected set to analytics, shows a
 * thank-you toast and dismisses; cancelling just dismisses.
 */
package unnamed;

import com.opera.android.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.opera.android.custom_views.CheckBox;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import android.support.v4.app.FragmentActivity;

public final class ItemSelectDialog extends BaseDialogFragment implements DialogInterface.OnClickListener, DialogInterface.OnShowListener, CheckBoxListener {
    private final List<RateUsReason> reasons;

    private final Set<RateUsReason> selected;

    private Button positiveButton;

    public ItemSelectDialog() {
        // The reason list is fixed here, and checkbox tags index into it, so it must not change
        // while the dialog lives.
        reasons = RateUsReason.getReasons();
        selected = new HashSet<>();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        LayoutInflater inflater = LayoutInflater.from(activity);
        CustomDialog dialog = new CustomDialog(activity);
        dialog.setTitle(R.string.why_did_you_not_like_it);
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        for(int i = 0; i < reasons.size(); ++i) {
            RateUsReason reason = reasons.get(i);
            CheckBox checkBox = (CheckBox)inflater.inflate(R.layout.drawer_settings_row_checkbox, linearLayout, false);
            checkBox.setText(reason.stringResId);
            // The position i is the tag onCheckChanged uses to find the reason again; for example,
            // the third box carries tag 2.
            checkBox.setTag(i);
            checkBox.checkListener = this;
            linearLayout.addView(checkBox);
        }

        ScrollView scroll = new ScrollView(activity);
        scroll.addView(linearLayout);
        dialog.setContent(scroll);
        dialog.setNegativeButtonRes(R.string.cancel_button, this);
        dialog.setPositiveButtonRes(R.string.submit_feedback, this);
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public final void onCheckChanged(CheckBox checkBox) {
        int tag = (Integer) checkBox.getTag();
        RateUsReason reason = reasons.get(tag);
        if(checkBox.isChecked()) {
            selected.add(reason);
        } else {
            selected.remove(reason);
        }

        updateButton();
    }

    private void updateButton() {
        // The reference is null until onShow runs, so check changes made before the dialog is
        // shown only update the set.
        if(positiveButton != null) {
            positiveButton.setEnabled(!selected.isEmpty());
        }

    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch(which) {
            case DialogInterface.BUTTON_POSITIVE:
                if(!selected.isEmpty()) {
                    AppServices.getAnalytics().onTabsChanged(selected);
                }

                // The thanks appear whether or not anything was sent.
                Toast.makeText(getActivity(), R.string.thank_you_feedback, Toast.LENGTH_SHORT).show();
                // falls through: the dialog is dismissed after submitting as well
            case DialogInterface.BUTTON_NEGATIVE:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Reaches into the custom dialog's button bar for the positive button; with nothing
        // selected yet, updateButton disables it.
        positiveButton = ((CustomDialog)dialogInterface).buttonBar.positiveButton.button;
        updateButton();
    }
}
