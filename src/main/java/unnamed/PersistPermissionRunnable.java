/*
 * Finishes choosing a folder on a non-primary volume by taking a persistable read and write grant
 * on the tree and then making it the confirmation screen's folder.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

final class PersistPermissionRunnable implements Runnable {

    final FolderPickerCallback callback;
    final Intent intent;
    final ContentResolver resolver;
    final Uri uri;

    PersistPermissionRunnable(
            FolderPickerCallback pickerCallback,
            Intent intent,
            ContentResolver contentResolver,
            Uri uri) {

        callback = pickerCallback;
        this.intent = intent;
        resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void run() {
        // Both grant flags must be set on the result intent; if either is missing, no grant is
        // taken and the folder stays unchanged.
        if ((intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
                != (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)) {
            return;
        }
        int takeFlags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        resolver.takePersistableUriPermission(uri, takeFlags);
        DownloadConfirmationFragment fragment = callback.fragment;
        // The folder is refreshed only on an actual change, since updatePathText re-queries the
        // name and re-runs the checks.
        if (!uri.equals(fragment.folderUri)) {
            fragment.folderUri = uri;
            fragment.updatePathText();
        }
    }
}
