package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the main thread when the push file changed: its records are read and applied.
 */
final class SyncMessageHandler implements Handler.Callback {
    final SyncController controller;

    SyncMessageHandler(SyncController controller, byte b) {
        this.controller = controller;
    }

    @Override
    public final boolean handleMessage(Message message) {
        controller.processPushed(controller.filterPending(null));
        return true;
    }
}
