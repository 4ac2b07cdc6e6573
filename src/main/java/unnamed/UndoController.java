/*
 * Coordinates undoable deletes: deleteItems removes items via DeltaSource and pushes a Delta onto
 * UndoStack. The snackbar action undoes through UndoActions, and a dismissal reports the items to
 * DeletionListener. An observer on the source dismisses the snackbar when the data changes while
 * suppressNotify is false. It dismisses at once, or, with deferNotify, through a queued handler
 * message. The controller sets suppressNotify during its own extract and restore calls.
 */
package unnamed;

import com.opera.android.R;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.util.List;
import java.util.ListIterator;

public final class UndoController<T> {
    /**
     * The constructor formats this default once, without a count; updateMessage reads the field on
     * each call, so a change takes effect at the next count update.
     */
    public int messageRes = R.string.undo_notice;

    public boolean mergeEnabled = false;

    final boolean deferNotify;
    final DeletionListener<T> callback;
    final DeltaSource<T> source;
    /**
     * Its what-0 message dismisses the snackbar when notifications are deferred.
     */
    final Handler handler = new UndoHandler(this);

    boolean suppressNotify;
    public final Context context;
    public final UndoActions actions;
    public final SnackbarHelper snackbarHelper;

    private UndoController(Activity context, View snackbarAnchor,
                           DeletionListener<T> listener, DeltaSource<T> source,
                           boolean deferNotify) {
        this.context = context;
        this.callback = listener;
        this.source = source;
        this.source.registerDataSetObserver(new UndoDataObserver(this));
        this.actions = new UndoActions(this);
        this.snackbarHelper = new SnackbarHelper(snackbarAnchor);
        this.snackbarHelper.setText(context.getString(this.messageRes));
        // Routes both snackbar outcomes to the UndoActions built above.
        this.snackbarHelper.listener = this.actions;
        this.deferNotify = deferNotify;
    }

    /**
     * While suppressNotify is set, UndoDataObserver ignores changes, so the controller's own extract
     * and restore never dismiss the snackbar.
     */
    final void runSilently(Runnable runnable) {
        this.suppressNotify = true;
        runnable.run();
        this.suppressNotify = false;
    }

    /**
     * Removes an item from the undo stack, if it exists. If a removal occurs, the
     * undo stack message is updated. Dismissal of the snackbar does not occur unless no
     * entries are left in the stack.
     *
     * @param item Item to remove
     * @return true if the item was removed, false otherwise
     */
    public final boolean removeItem(T item) {
        boolean result = false;
        UndoStack<T> actions = this.actions.stack;
        ListIterator<StackEntry<T>> it = actions.entries.listIterator();
        while (it.hasNext()) {
            StackEntry<T> entry = it.next();
            ListIterator<GroupItem<T>> eit = entry.delta.entries.listIterator();
            GroupItem<T> found = null;
            while (eit.hasNext()) {
                GroupItem<T> check = eit.next();
                // Only the first match is removed, searching from the oldest entry.
                if (check.item.equals(item)) {
                    found = check;
                    eit.remove();
                    // Adjusts the entries removed earlier in the same delta and rewrites
                    // check.index to its position before those removals.
                    Delta.shiftIndices(eit, check);
                    break;
                }
            }
            if (found != null) {
                // Steps back over the matching entry so the loop below visits only older entries,
                // walking each from its last removal to its first and carrying found's index back
                // through them.
                it.previous();
                while (it.hasPrevious()) {
                    StackEntry<T> previousEntry = it.previous();
                    Delta<T> delta = previousEntry.delta;
                    ListIterator<GroupItem<T>> itIter = delta.entries.listIterator(delta.entries.size());
                    Delta.shiftIndices(itIter, found);
                }
                // One GroupItem has left the stack, so count drops by one.
                actions.count--;
                result = true;
                break;
            }
        }

        if (result) {
            if (actions.isEmpty()) {
                this.snackbarHelper.dismiss();
            } else {
                this.updateMessage();
            }
        }

        return result;
    }

    public static <T> UndoController<T> create(Activity context, View snackbarAnchor,
                                              DeletionListener<T> listener, DeltaSource<T> source,
                                              boolean deferNotify) {
        return new UndoController<T>(context, snackbarAnchor, listener, source, deferNotify);
    }

    public final void deleteItems(List<T> items) {
        if (!items.isEmpty()) {
            this.runSilently(new DeleteTask<T>(this, items));
        }
    }

    public final void updateMessage() {
        // A zero count, as after an undo that empties the stack, leaves the current text
        // unchanged.
        int count = this.actions.stack.count;
        if (count > 0) {
            this.snackbarHelper.setText(this.context.getString(this.messageRes, count));
        }
    }
}
