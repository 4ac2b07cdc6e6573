/*
 * Groups what the share dialog needs: the ExternalStorage instance whose executor runs background
 * work, a TaskRunner on that executor, and the target store.
 */
package unnamed;

import android.content.Context;

public final class ShareTargetComponents {
    final ExternalStorage application;
    final TaskRunner taskRunner;
    final ShareTargetStore storage;

    public ShareTargetComponents(Context context) {
        this.application = ExternalStorage.getInstance(context);
        this.taskRunner = new TaskRunner(this.application.executor);
        this.storage = new ShareTargetStore(context);
    }
}
