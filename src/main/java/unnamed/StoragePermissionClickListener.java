/*
 * Requests write access to external storage when the download button is tapped. The outcome goes
 * to StoragePermissionCallback with overwrite off, so a name that is already taken first brings up
 * the overwrite prompt.
 */
package unnamed;

import android.view.View;

final class StoragePermissionClickListener implements View.OnClickListener {

    final DownloadConfirmationFragment fragment;

    StoragePermissionClickListener(DownloadConfirmationFragment owner) {
        fragment = owner;
    }

    @Override
    public final void onClick(View v) {
        AppInfo.requestPermission(
            ((BaseActivity) fragment.getActivity()).windowHelper,
            "android.permission.WRITE_EXTERNAL_STORAGE",
            new StoragePermissionCallback(fragment, false));
    }
}
