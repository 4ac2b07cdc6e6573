/*
 * Snackbar outcomes: SnackbarCallback calls onDismissed on dismissal, and SnackbarClickListener
 * calls onUndo on the action.
 */
package unnamed;

public interface UndoListener {
    void onDismissed();

    void onUndo();
}
