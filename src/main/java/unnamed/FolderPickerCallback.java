/*
 * Handles the result of the system folder picker. A tree on the primary volume becomes a plain
 * file path under external storage. Any other tree is kept as a content URI through
 * PersistPermissionRunnable, with a warning dialog first when the current folder is a file path.
 * Cancelled or empty results change nothing.
 */
package unnamed;

import com.opera.android.R;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.chromium.ui.base.WindowAndroid;

final class FolderPickerCallback implements WindowAndroid.IntentCallback {

    final DownloadConfirmationFragment fragment;

    FolderPickerCallback(DownloadConfirmationFragment owner) {
        fragment = owner;
    }

    @Override
    public final void onIntentCompleted(WindowAndroid windowAndroid, int resultCode,
            ContentResolver contentResolver,  Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return;
        }
        Uri treeUri = intent.getData();
        if (treeUri == null) {
            return;
        }
        // The tree id has the form volume:relative path; for example, primary:Download splits into
        // [primary, Download].
        String[] segments = treeUri.getLastPathSegment().split(":");
        Runnable persist = new PersistPermissionRunnable(
            this, intent, contentResolver, treeUri);
        if (!"primary".equals(segments[0])) {
            // Moving from a file folder to another volume needs the user's consent, so the persist
            // step is handed to the dialog's button listener instead of running now.
            if ("file".equals(fragment.folderUri.getScheme())) {
                CustomDialog dialog = new CustomDialog(fragment.getActivity());
                RunOnConfirmListener buttonListener = new RunOnConfirmListener(persist);
                dialog.setPositiveButtonRes(2131296397, buttonListener);
                dialog.setNegativeButtonRes(2131296474, buttonListener);
                dialog.setTitle(R.string.download_request_external_storage_warning_title);
                dialog.setMessageRes(R.string.download_request_external_storage_warning_message);
                dialog.show();
            } else {
                persist.run();
            }
            return;
        }
        // For example, primary:Download maps to the Download folder under external storage, and a
        // bare primary maps to the storage root.
        File dir = Environment.getExternalStorageDirectory();
        if (segments.length > 1) {
            dir = new File(dir, segments[1]);
        }
        Uri fileUri = Uri.fromFile(dir);
        // The folder is updated only when it changed, because updatePathText re-queries the name
        // and re-runs the checks.
        if (!fileUri.equals(fragment.folderUri)) {
            fragment.folderUri = fileUri;
            fragment.updatePathText();
        }
    }
}
