/*
 * Click listener for a dialog button that passes the owner's id, a DialogInterface button
 * constant, to the callback on each click.
 */
package unnamed;

import android.view.View;

final class DialogButtonClickListener implements View.OnClickListener {
    final DialogButton owner;
    final DialogButtonCallback callback;

    DialogButtonClickListener(DialogButton owner, DialogButtonCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onClick(this.owner.id);
    }
}
