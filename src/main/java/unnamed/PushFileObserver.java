package unnamed;

import android.os.FileObserver;

/**
 * Watches the app's files folder and tells the sync controller's handler each time the push file
 * (.syncpush, which GcmBroadcastReceiver appends to) has been written.
 */
final class PushFileObserver extends FileObserver {
    private final SyncController controller;

    PushFileObserver(SyncController controller) {
        super(controller.context.getFilesDir().getPath(), CLOSE_WRITE);
        this.controller = controller;
    }

    @Override
    public final void onEvent(int event, String path) {
        if (".syncpush".equals(path)) {
            controller.handler.sendEmptyMessage(0);
        }
    }
}
