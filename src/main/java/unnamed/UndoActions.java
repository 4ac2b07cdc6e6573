/*
 * Carries out the two snackbar outcomes on the undo stack. Dismissal hands every pending deletion
 * to the DeletionListener. Undo restores the newest delete, or every delete when merging is
 * enabled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UndoActions implements UndoListener {
    public final UndoStack stack;
    final UndoController owner;

    UndoActions(UndoController owner) {
        this.owner = owner;
        this.stack = new UndoStack();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onDismissed() {
        List<StackEntry> actions = Collections.unmodifiableList(this.stack.entries);
        List<Object> items = new ArrayList<Object>(actions.size());

        // Entries are read oldest first, and each delta's items in removal order.
        for (StackEntry entry : actions) { // copy from present stack
            for (Object item : Collections.unmodifiableList(entry.delta.entries)) {
                items.add(((GroupItem) item).item);
            }
        }
        // The stack is emptied before the callback, so it is already clear while the listener
        // runs.
        this.stack.clear();
        this.owner.callback.onDeleted(items);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onUndo() {
        StackEntry entry = this.stack.pop();
        if (entry != null) {
            Delta delta = entry.delta;
            if (this.owner.mergeEnabled) {
                // Each older delta is appended after the newer ones, so a single restore call
                // handles them all.
                for (StackEntry nextEntry = this.stack.pop(); nextEntry != null; nextEntry = this.stack.pop()) {
                    delta = Delta.merge(delta, nextEntry.delta);
                }
            }
            this.owner.runSilently(new ApplyRunnable(this, delta));
            this.owner.updateMessage();
        }
        if (this.stack.isEmpty()) {
            this.owner.snackbarHelper.dismiss();
        }
    }
}
