package unnamed;

import android.view.View;

import com.opera.android.settings.StatusButton;

final class ChoiceClickListener implements View.OnClickListener {
    final DialogLayoutFragment fragment;
    final String key;
    final StatusButton button;

    ChoiceClickListener(DialogLayoutFragment dialogLayoutFragment, String str, StatusButton statusButton) {
        fragment = dialogLayoutFragment;
        key = str;
        button = statusButton;
    }

    public final void onClick(View v) {
        // Clicks are ignored while the fragment reports busy.
        if (!AppInfo.isFragmentInactive(fragment)) {
            OptionsDialogFragment newInstance = OptionsDialogFragment.newInstance(key, button.getLabel());
            ((BaseActivity) fragment.getActivity()).showDialog(newInstance);
            // Sizes the dialog only on tablet-sized displays, and only after a posted delay.
            DialogLayoutFragment.attachWidthListener(fragment.getContentView(), newInstance);
        }
    }
}
