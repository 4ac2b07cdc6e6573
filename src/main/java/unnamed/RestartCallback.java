package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.op.OpArguments;
import com.opera.android.op.OpCallback;

/**
 * Runs the restart sequence: access$3000, a permission flush and a shortcut refresh, then
 * access$4300 with true.
 */
final class RestartCallback extends OpCallback {
    final BrowserActivity activity;

    RestartCallback(BrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void Run(OpArguments arguments) {
        BrowserActivity.access$3000();
        PermissionManager.flush();
        HomescreenUtils.refreshShortcuts();
        BrowserActivity.access$4300(activity, true);
    }
}
