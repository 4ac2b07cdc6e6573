/*
 * Handles the buttons of the new-folder dialog: on the positive button it asks the owning
 * TreeBrowserDialog to create a folder from the typed name and opens it, and it shows an error
 * toast when creation returns null.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

final class CreateFolderClickListener implements DialogInterface.OnClickListener {
    final TreeBrowserDialog owner;
    final EditText input;
    private final TreeItem folder;

    CreateFolderClickListener(TreeBrowserDialog treeBrowserDialog, EditText editText) {
        this.owner = treeBrowserDialog;
        this.input = editText;
        // Captured at construction, so the new folder goes under the folder that was open when the
        // dialog was built, even if the owner has since moved to another folder.
        this.folder = treeBrowserDialog.currentFolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int buttonValue) {
        // Every button dismisses the dialog.
        if (buttonValue == DialogInterface.BUTTON_POSITIVE) {
            TreeItem<?> created = owner.createFolder(this.input.getText().toString(), this.folder);
            if (created != null) {
                owner.currentFolder = created;
                owner.refresh();
            } else {
                Toast.makeText(owner.rootView.getContext(), owner.getResources().getString(2131296687), Toast.LENGTH_SHORT).show();
            }
        }
        dialog.dismiss();
    }
}
