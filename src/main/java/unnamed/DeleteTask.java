/*
 * Removes items through the controller's DeltaSource, pushes the resulting delta onto the undo
 * stack and shows a fresh snackbar with an undo action.
 */
package unnamed;

import android.support.design.widget.Snackbar;

import java.util.List;

final class DeleteTask<T> implements Runnable {
    final UndoController<T> owner;
    final List<T> items;

    DeleteTask(UndoController<T> owner, List<T> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        Delta<T> delta = this.owner.source.extract(this.items);
        // If nothing was removed, there is no stack entry, no count change and no snackbar.
        if (!delta.isEmpty()) {
            UndoStack<T> stack = this.owner.actions.stack;
            StackEntry<T> entry = new StackEntry<T>(delta);
            stack.count += entry.delta.size();
            stack.entries.add(entry);
            this.owner.updateMessage();
            SnackbarHelper helper = this.owner.snackbarHelper;
            if (helper.snackbar != null) {
                // A snackbar that is still showing is replaced; the new one gets the current text,
                // the action and the dismissal callback.
                helper.dismiss();
            }
            helper.snackbar = Snackbar.make(helper.view, helper.text, 0);
            helper.configureAction(helper.snackbar);
            helper.snackbar.setCallback(helper.callback);
            helper.snackbar.show();
        }
    }
}
