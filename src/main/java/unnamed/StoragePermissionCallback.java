/*
 * Acts on the outcome of the storage permission request behind the download button. When access is
 * granted, it first resolves any clash with an existing file of the chosen name. Without overwrite
 * it asks through showFileExistsDialog; with overwrite it deletes the file and any other download
 * record for it. It then saves the folder as the new default, applies the folder and name to the
 * download, starts it and closes the screen. When access is denied on Android M or later, it shows
 * an explanation dialog.
 */
package unnamed;

import com.opera.android.R;
import android.os.Build;

import java.io.File;
import java.util.HashMap;

import android.content.res.Resources;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;
import android.widget.Toast;

final class StoragePermissionCallback implements PermissionOutcomeCallback {

    final boolean overwrite;
    final DownloadConfirmationFragment fragment;

    StoragePermissionCallback(
            DownloadConfirmationFragment owner, boolean overwrite) {
        fragment = owner;
        this.overwrite = overwrite;
    }

    @Override
    public final void onPermissionGranted() {
        String displayName = fragment.nameEditText.getText().toString();
        String scheme = fragment.folderUri.getScheme();
        DownloadEntry existing;
        // File folders are checked on disk, while content folders are checked by listing the
        // tree's child documents.
        if (scheme.equals("file")) {
            File newFile = new File(fragment.folderUri.getPath(), displayName);
            Uri uri = fragment.folderUri.buildUpon()
                    .appendPath(displayName)
                    .build();
            // The lookup runs before the exists check, so another record with the same target URI
            // is deleted even when no file is on disk.
            existing = fragment.storageHelper.findNextDownloadByUri(uri, fragment.downloadItem);
            if (newFile.exists()) {
                if (overwrite) {
                    boolean deleted = newFile.delete();
                    if (!deleted) {
                        Log.e("DownloadConfirmationFragment",
                                "Failed to delete file: " + newFile.getPath());
                    }
                } else {
                    // Without overwrite, the dialog is shown and the method returns with nothing
                    // changed.
                    fragment.showFileExistsDialog(displayName);
                    return;
                }
            }
            if (existing != null && existing != fragment.downloadItem) {
                fragment.storageHelper.deleteDownload(existing);
            }
        } else {
            // Maps child display names to document ids, so a clash is a key lookup and the id
            // locates the document to delete.
            HashMap<String, String> children = BrowserDownloadManager.listChildDocuments(
                fragment.getContext().getContentResolver(), fragment.folderUri);
            if (children.containsKey(displayName)) {
                if (overwrite) {
                    Uri newDoc = DocumentsContract.buildDocumentUriUsingTree(
                        fragment.folderUri, children.get(displayName));
                    boolean deleted;
                    try {
                        deleted = DocumentsContract.deleteDocument(
                            fragment.getContext().getContentResolver(), newDoc);
                    } catch (java.io.FileNotFoundException e) {
                        deleted = false;
                    }
                    // A failed delete is only logged, and the download still goes ahead.
                    if (!deleted) {
                        Log.e("DownloadConfirmationFragment",
                                "Failed to delete file: " + newDoc.toString());
                        // continue anyway
                    }
                    existing = fragment.storageHelper.findNextDownloadByUri(newDoc, fragment.downloadItem);
                    if (existing != null && existing != fragment.downloadItem) {
                        fragment.storageHelper.deleteDownload(existing);
                    }
                } else {
                    fragment.showFileExistsDialog(displayName);
                    return;
                }
            }
        }
        // check if we need to adjust default download location
        if (fragment.folderUri != null) {
            SettingsManager settings = AppServices.getSettings();
            Uri newDefault = fragment.folderUri;
            Uri current = settings.getDownloadsLocation();
            if (!newDefault.equals(current)) {
                settings.setDownloadsLocation(newDefault);
            }
        }
        fragment.downloadItem.setDirectoryUri(fragment.folderUri);
        fragment.downloadItem.setDisplayName(displayName);
        // An interrupted download is resumed before onStarted is called.
        boolean needsStart = fragment.downloadItem.state == DownloadEntryState.INTERRUPTED;
        if (needsStart) {
            fragment.downloadItem.resume();
        }
        fragment.downloadItem.onStarted();
        Toast.makeText(fragment.getActivity(),
            R.string.download_request_starting_download, Toast.LENGTH_SHORT).show();
        fragment.close(false);
    }

    @Override
    public final void onPermissionDenied() {
        // Before Android M storage access is granted at install time, so a denial shows no dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        CustomDialog dialog = new CustomDialog(fragment.getActivity());
        dialog.setPositiveButtonRes(
            2131296397, new StorageDeniedDismissListener(fragment));
        dialog.setTitle(
            R.string.opera_runtime_permission_needed_storage_access);

        Resources res = fragment.getResources();
        String appName = res.getString(R.string.app_name_opera_browser);
        String message = res.getString(
            R.string.opera_runtime_permission_needed_storage_access_message,
            appName);
        dialog.setMessage(message);

        dialog.show();
    }
}
