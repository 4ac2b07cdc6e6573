/*
 * Starts a gallery download for the page currently shown, after the storage permission request.
 */
package unnamed;

import android.Manifest.permission;
import android.view.View;

final class DownloadClickListener implements View.OnClickListener {

    final ButtonsProvider parent;

    DownloadClickListener(ButtonsProvider contextReference) {
        parent = contextReference;
    }

    @Override
    public final void onClick(View view) {
        ImageGalleryFragment fragment = parent.owner;
        int position = fragment.pager.getCurrentItem();
        // Guards against an empty gallery or an out-of-range pager index; with itemCount 0, every
        // position returns here.
        if (position < 0 || position >= fragment.itemCount) {
            return;
        }
        // The flag is set before the permission request so the download button is disabled at
        // once; a denied permission still clears it, through onDownloadFinished and ToastRunnable.
        fragment.downloading = true;
        fragment.updateDownloadButton();
        AppInfo.requestPermission(
                ((BaseActivity) fragment.getActivity()).windowHelper,
                permission.WRITE_EXTERNAL_STORAGE,
                new GalleryDownloadPermissionCallback(fragment, position)
        );
    }
}
