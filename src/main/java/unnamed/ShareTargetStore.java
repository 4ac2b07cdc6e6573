/*
 * Holds the context used for package queries and the share target database opened with it.
 */
package unnamed;

import android.content.Context;

final class ShareTargetStore {
    final ShareTargetDatabase database;
    final Context context;

    ShareTargetStore(Context context) {
        this.database = new ShareTargetDatabase(context);
        this.context = context;
    }
}
