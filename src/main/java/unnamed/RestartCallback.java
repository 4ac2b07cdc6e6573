package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.op.OperaBrowserContext;
import com.opera.android.op.OpArguments;
import com.opera.android.op.OpCallback;

/**
 * Runs the restart sequence: the browsing data is cleared, permissions flushed and the web
 * storage cleared, then the browser restarts without its session.
 */
final class RestartCallback extends OpCallback {
    final BrowserActivity activity;

    RestartCallback(BrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void Run(OpArguments arguments) {
        OperaBrowserContext.ClearBrowsingData();
        PermissionStores.flush();
        AppInfo.clearWebStorage();
        activity.restartBrowser(true);
    }
}
