/*
 * Opens the options dialog for one setting key when its StatusButton is tapped. The dialog is
 * titled with the button's label, and its width is linked to a view in the fragment.
 */
package unnamed;

import android.view.View;

import com.opera.android.settings.StatusButton;

final class FeedTabClickListener implements View.OnClickListener {
    final StatusButton button;
    final NewsfeedSettingsFragment fragment;
    final String key;

    FeedTabClickListener(NewsfeedSettingsFragment newsfeedSettingsFragment, String key, StatusButton statusButton) {
        this.fragment = newsfeedSettingsFragment;
        this.key = key;
        this.button = statusButton;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing when the fragment is reported inactive, because its activity and view are
        // used below.
        if (!AppInfo.isFragmentInactive(this.fragment)) {
            BaseActivity baseActivity = (BaseActivity) this.fragment.getActivity();
            OptionsDialogFragment dialog = OptionsDialogFragment.newInstance(this.key, this.button.getLabel());
            baseActivity.showDialog(dialog);
            DialogLayoutFragment.attachWidthListener(this.fragment.getView().findViewById(2131493111), dialog);
        }
    }
}
