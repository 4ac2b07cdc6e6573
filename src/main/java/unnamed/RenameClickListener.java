package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Saves the rename dialog. The URL cast expects a NativeFavoriteItem, since folders never reach the
 * rename target.
 */
final class RenameClickListener implements DialogInterface.OnClickListener {

    final FavoriteItem item;
    final EditText titleInput;
    final EditText urlInput;

    RenameClickListener(FavoriteItem item, EditText titleInput, EditText urlInput) {
        this.item = item;
        this.titleInput = titleInput;
        this.urlInput = urlInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The URL is stored as its toGurl spec. Every button closes the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.item.setTitle(this.titleInput.getText().toString());
            ((NativeFavoriteItem) this.item).setUrl(HomescreenUtils.toGurl(this.urlInput.getText().toString(), null).spec());
        }
        dialog.dismiss();
    }
}
