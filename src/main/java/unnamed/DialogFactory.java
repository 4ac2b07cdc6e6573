/*
 * Creates a dialog for an activity and receives its result or cancellation.
 */
package unnamed;

public interface DialogFactory {
    void onCancel();

    void onDialogResult(ManagedDialog dialog, String reason);

    ManagedDialog createDialog(BaseActivity tabs);
}
