/*
 * Connects the in-app folder browser to the confirmation screen. Only readable folders are
 * offered, and picking one that differs from the current folder stores its file URI and refreshes
 * the path row and button state.
 */
package unnamed;

import android.net.Uri;

final class FileSelectionCallback implements ItemFilter {

    final DownloadConfirmationFragment fragment;

    FileSelectionCallback(DownloadConfirmationFragment owner) {
        fragment = owner;
    }

    @Override
    public final boolean matches(Object object) {
        FolderEntry entry = (FolderEntry) object;
        return entry.file.canRead();
    }

    @Override
    public final void onSelected(Object object) {
        FolderEntry entry = (FolderEntry) object;
        Uri uri = Uri.fromFile(entry.file);
        if (!uri.equals(fragment.folderUri)) {
            fragment.folderUri = uri;
            fragment.updatePathText();
        }
    }
}
