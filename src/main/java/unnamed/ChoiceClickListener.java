/*
 * Opens an OptionsDialogFragment for one settings key, titled with the clicked row's label. On
 * tablet-sized screens the dialog is sized to the fragment's content view.
 */
package unnamed;

import android.view.View;

import com.opera.android.settings.StatusButton;

final class ChoiceClickListener implements View.OnClickListener {
    final DialogLayoutFragment fragment;
    final String key;
    final StatusButton button;

    ChoiceClickListener(DialogLayoutFragment fragment, String key, StatusButton button) {
        this.fragment = fragment;
        this.key = key;
        this.button = button;
    }

    public final void onClick(View v) {
        // When AppInfo.isFragmentInactive reports true, the click is ignored and no dialog is
        // shown.
        if (!AppInfo.isFragmentInactive(fragment)) {
            OptionsDialogFragment dialog = OptionsDialogFragment.newInstance(key, button.getLabel());
            ((BaseActivity) fragment.getActivity()).showDialog(dialog);
            // Width tracking starts after showDialog; attachWidthListener posts its work to a
            // Handler and does nothing on screens that are not tablet-sized.
            DialogLayoutFragment.attachWidthListener(fragment.getContentView(), dialog);
        }
    }
}
