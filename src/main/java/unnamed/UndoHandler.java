package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 dismisses the snackbar; UndoDataObserver sends it when notifications are deferred.
 */
final class UndoHandler extends Handler {
    final UndoController owner;

    UndoHandler(UndoController owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 0) {
            this.owner.snackbarHelper.dismiss();
        }
    }
}
