/*
 * Keeps the new-folder dialog's positive button in step with the typed name, checking the name
 * again on each text change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

// Enables the positive button only for a valid name that no sibling folder uses yet.
final class FolderNameWatcher implements TextWatcher {
    final TreeBrowserDialog owner;
    final CustomDialog dialog;

    FolderNameWatcher(TreeBrowserDialog treeBrowserDialog, CustomDialog customDialog) {
        this.owner = treeBrowserDialog;
        this.dialog = customDialog;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int count, int after) {
        boolean empty;
        String folderName = charSequence.toString();
        boolean valid = owner.isValidName(folderName);
        // The button is enabled only when isValidName accepts the text and the adapter's
        // findFolderByName returns null for it. For example, a valid name that findFolderByName
        // already resolves still disables the button.
        if (!valid || owner.adapter.findFolderByName(folderName, owner.getResources()) != null) {
            empty = false;
        } else {
            empty = true;
        }
        dialog.setPositiveEnabled(empty);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
