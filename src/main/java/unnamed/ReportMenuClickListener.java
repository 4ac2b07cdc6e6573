/*
 * Handles the two report menu items. It first triggers the activity's back press, for any view id.
 * It then posts a FragmentHolder on EventBus holding the report or negative-feedback dialog, built
 * from the fragment's fields.
 */
package unnamed;

import android.view.View;

final class ReportMenuClickListener implements View.OnClickListener {
    final ReportMenuFragment fragment;

    ReportMenuClickListener(ReportMenuFragment reportMenuFragment) {
        this.fragment = reportMenuFragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.getActivity().onBackPressed();
        switch (v.getId()) {
            case 2131493651:
                EventBus.post(new FragmentHolder(NewsReportDialog.newInstance(this.fragment.entryId, this.fragment.category)));
                return;
            case 2131493650:
                EventBus.post(new FragmentHolder(NegativeFeedbackDialog.newInstance(this.fragment.entryId, this.fragment.sourceName, this.fragment.category)));
                return;
            default:
                return;
        }
    }
}
