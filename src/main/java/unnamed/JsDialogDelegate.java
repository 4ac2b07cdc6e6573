/*
 * Native bridge for JavaScript dialogs. Each Run call wraps the native callback in a
 * DialogCallbackAdapter and queues the matching dialog with the host's dialog manager under the
 * host's owner. Cancel, resolve and the suppression query go to the same manager or to the flag.
 */
package unnamed;

import com.opera.android.op.NativeJavaScriptDialogManagerDelegate;
import com.opera.android.op.OperaDialogClosedCallback;

public final class JsDialogDelegate extends NativeJavaScriptDialogManagerDelegate {
    /**
     * Set by DialogCallbackAdapter when a dialog is confirmed.
     */
    boolean suppressMessages = false;
    private final JsDialogHost host;

    public JsDialogDelegate(JsDialogHost host) {
        this.host = host;
    }

    @Override
    public void CancelActiveAndPendingDialogs() {
        // Dismisses every dialog queued for this owner, including those not yet shown.
        host.dialogManager.dismissFor(host.owner, true);
    }

    @Override
    public void RunAlertDialog(String origin, String message, OperaDialogClosedCallback callback) {
        // Each dialog gets its own adapter, so each native callback runs once for its own dialog.
        DialogCallbackAdapter helper = new DialogCallbackAdapter(this, callback);
        host.dialogManager.enqueue(new JsAlertDialog(helper, message, origin), host.owner);
    }

    @Override
    public void RunConfirmDialog(String origin, String message, OperaDialogClosedCallback callback) {
        DialogCallbackAdapter helper = new DialogCallbackAdapter(this, callback);
        host.dialogManager.enqueue(new JsConfirmDialog(helper, message, origin), host.owner);
    }

    @Override
    public void RunBeforeUnloadDialog(boolean reload, OperaDialogClosedCallback callback) {
        DialogCallbackAdapter helper = new DialogCallbackAdapter(this, callback);
        // Before-unload dialogs have no page message or origin; the reload flag is passed instead.
        host.dialogManager.enqueue(new JsBeforeUnloadDialog(helper, "", reload), host.owner);
    }

    @Override
    public void RunPromptDialog(String origin,
            String message,
            String defaultValue,
            OperaDialogClosedCallback callback) {
        DialogCallbackAdapter helper = new DialogCallbackAdapter(this, callback);
        host.dialogManager.enqueue(new JsPromptDialog(helper, message, defaultValue, origin), host.owner);
    }

    @Override
    public void HandleJavaScriptDialog(boolean success, String value) {
        // Native code answers the active dialog directly through the manager.
        host.dialogManager.resolve(success, value);
    }

    @Override
    public boolean GetSuppressMessages() {
        return suppressMessages;
    }
}
