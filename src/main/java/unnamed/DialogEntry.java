/*
 * Queue item: a dialog factory, its tab, and its dialog once shown; dismiss calls the factory's
 * onCancel.
 */
package unnamed;

final class DialogEntry {

    public final DialogFactory dismiss;
    public final Tab2 tab;
    public ManagedDialog dialog;

    public DialogEntry(DialogFactory dialogFactory, Tab2 tab) {
        this.dismiss = dialogFactory;
        this.tab = tab;
    }

    public final void dismiss() {
        this.dismiss.onCancel();
    }
}
