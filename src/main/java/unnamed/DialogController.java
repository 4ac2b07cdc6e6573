/*
 * Reads and clears the saved-state flag on the wrapped FragmentHost's fragment manager; clearFlag
 * writes the field directly.
 */
package unnamed;

public final class DialogController {
    final FragmentHost<?> dialog;

    DialogController(FragmentHost<?> dialog) {
        this.dialog = dialog;
    }

    public final void clearFlag() {
        this.dialog.fragmentManager.stateSaved = false;
    }

    public final boolean hasFlag() {
        return this.dialog.fragmentManager.isStateSaved();
    }
}
