/*
 * Hands the native browser layer its Java-side delegates: on each call a new download delegate
 * bound to the shared download manager and the private-session flag, a settings delegate over the
 * app settings, a permission bridge picked by session type, and the notification bridge. A native
 * restart request is turned into a RestartBrowserEvent on the event bus.
 */
package unnamed;

import com.opera.android.op.NativeInterface;
import com.opera.android.op.NativeNotificationBridge;
import com.opera.android.op.NativePermissionBridge;
import com.opera.android.op.OperaDownloadManagerDelegate;
import com.opera.android.op.SettingsManagerDelegate;

public final class BrowserNativeInterface extends NativeInterface {
    private final BrowserDownloadManager delegate;

    public BrowserNativeInterface(BrowserDownloadManager downloadManager2) {
        this.delegate = downloadManager2;
    }

    @Override
    public final OperaDownloadManagerDelegate GetDownloadManagerDelegate(boolean isPrivateSession) {
        return new DownloadManagerDelegateImpl(this.delegate, isPrivateSession);
    }

    @Override
    public final SettingsManagerDelegate GetSettingsManagerDelegate() {
        return new TurboSettingsDelegate(AppServices.getSettings());
    }

    @Override
    public final void RestartBrowser() {
        EventBus.post(new RestartBrowserEvent());
    }

    @Override
    public final NativePermissionBridge GetPermissionBridge(boolean isPrivateSession) {
        // Private sessions get the in-memory permission view; normal sessions get the default one.
        return isPrivateSession ? PermissionStores.getMemoryView() : PermissionStores.getDefaultView();
    }

    @Override
    public final NativeNotificationBridge GetNotificationBridge() {
        return PendingNotificationRegistry.getNotificationBridge();
    }
}
