/*
 * Adapts a JavaScript dialog's confirm or cancel result to the native closed callback. On confirm
 * it also records, on the owning JsDialogDelegate, whether the user asked to suppress further
 * dialogs.
 */
package unnamed;

import com.opera.android.op.OperaDialogClosedCallback;

public final class DialogCallbackAdapter implements DialogCallback {
    final JsDialogDelegate owner;
    private final DialogOwnerRef ownerRef;
    private final OperaDialogClosedCallback callback;

    public DialogCallbackAdapter(JsDialogDelegate delegate,
            OperaDialogClosedCallback callback) {
        owner = delegate;
        ownerRef = new DialogOwnerRef(owner);
        this.callback = callback;
    }

    @Override
    public void onConfirm(String text, boolean disableSameSession) {
        // Set before the native callback runs, so GetSuppressMessages already reflects the choice
        // when native code asks.
        ownerRef.delegate.suppressMessages = disableSameSession;
        callback.Run(true, text);
    }

    @Override
    public void onCancel() {
        // Cancel always reports failure with empty text and leaves the suppression flag unchanged.
        callback.Run(false, "");
    }
}
