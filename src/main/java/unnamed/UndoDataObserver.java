package unnamed;

import android.database.DataSetObserver;

final class UndoDataObserver extends DataSetObserver {
    final UndoController owner;

    UndoDataObserver(UndoController owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        // Changes made through runSilently come from the undo machinery itself
        // and must not dismiss the snackbar.
        if (!this.owner.suppressNotify) {
            if (this.owner.deferNotify) {
                // At most one dismiss message stays pending, so a burst of changes dismisses once.
                if (!this.owner.handler.hasMessages(0)) {
                    this.owner.handler.sendEmptyMessage(0);
                }
            } else {
                this.owner.snackbarHelper.dismiss();
            }
        }
    }
}
