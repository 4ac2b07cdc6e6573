/*
 * Holds a JsDialogDelegate so DialogCallbackAdapter can reach its suppression flag.
 */
package unnamed;

public final class DialogOwnerRef {
    final JsDialogDelegate delegate;

    public DialogOwnerRef(JsDialogDelegate delegate) {
        this.delegate = delegate;
    }
}
