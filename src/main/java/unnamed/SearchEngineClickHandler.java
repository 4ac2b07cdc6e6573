/*
 * Opens the search-engine menu as a dialog when clicked, unless AppInfo.isFragmentInactive reports
 * the owner inactive. The menu reports choices to the selection listener given at construction.
 */
package unnamed;

import android.view.View;

final class SearchEngineClickHandler implements View.OnClickListener {

    final PermissionSettingsFragment settingsFragment;
    final DialogLayoutFragment owner;
    final SearchEngineSelectionListener listener;

    SearchEngineClickHandler(PermissionSettingsFragment parent, DialogLayoutFragment owner,
                             SearchEngineSelectionListener engineSelectListener) {
        settingsFragment = parent;
        this.owner = owner;
        listener = engineSelectListener;
    }

    @Override
    public final void onClick(View view) {
        if (!AppInfo.isFragmentInactive(owner)) {
            SearchEngineMenuFragment newInstance = SearchEngineMenuFragment.newInstance(
                    listener);
            ((BaseActivity) owner.getActivity()).showDialog(newInstance);
            // After the dialog is shown, attachWidthListener links it to the settings fragment's
            // content view.
            DialogLayoutFragment.attachWidthListener(settingsFragment.getContentView(), newInstance);
        }
    }
}
