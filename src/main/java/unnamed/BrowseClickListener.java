/*
 * Lets the user pick a download folder when the path row is tapped. On Lollipop and later it opens
 * the system document-tree picker, whose result goes to FolderPickerCallback. On older versions it
 * opens an in-app FolderBrowserFragment, whose choice goes to FileSelectionCallback.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import java.io.File;

import org.chromium.ui.base.WindowAndroid;

final class BrowseClickListener implements View.OnClickListener {

    final DownloadConfirmationFragment fragment;

    BrowseClickListener(DownloadConfirmationFragment owner) {
        fragment = owner;
    }

    @Override
    public final void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
            WindowAndroid windowAndroid = ((BaseActivity) fragment.getActivity()).windowHelper;
            WindowAndroid.IntentCallback listener = new FolderPickerCallback(fragment);
            windowAndroid.showIntent(intent, listener, null);
        } else {
            ViewFinder.hideActivityKeyboard(fragment.getActivity());
            String path = fragment.folderUri.getPath();
            File dir = new File(path);
            // The in-app browser starts at the current folder, so that folder is created first if
            // it is missing.
            if (!dir.exists()) {
                AppInfo.createDirectory(dir);
            }
            FolderBrowserFragment browserFragment = FolderBrowserFragment.create(path);
            browserFragment.chooser = new FileSelectionCallback(fragment);
        }
    }
}
