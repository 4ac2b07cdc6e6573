package unnamed;

/**
 * Shows a tab's dialogs (page dialogs, permission and choice requests, password prompts) through
 * the activity's dialog queue, so that each shows only while its tab is current.
 */
public final class JsDialogHost {
    public final Tab2 owner;
    public final DialogQueue dialogManager;

    public JsDialogHost(Tab2 owner, DialogQueue dialogManager) {
        this.owner = owner;
        this.dialogManager = dialogManager;
    }

    public void showDialog(DialogFactory dialog) {
        dialogManager.enqueue(dialog, owner);
    }

    /** Drops the tab's queued dialogs and closes the one it shows. */
    public void cancel() {
        dialogManager.dismissFor(owner, true);
    }
}
