/*
 * Stacks pending deletes with the oldest first in entries, popping from the end; count totals the
 * GroupItems in every entry for the snackbar message.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class UndoStack<T> {
    public final List<StackEntry<T>> entries = new LinkedList<StackEntry<T>>();

    int count = 0;

    UndoStack() {}

    final StackEntry<T> pop() {
        StackEntry<T> result = null;
        int size = this.entries.size();
        if (size > 0) {
            result = this.entries.remove(size - 1);
            // Keeps count matching what remains on the stack.
            this.count -= result.delta.size();
        }
        return result;
    }

    public final void clear() {
        this.count = 0;
        this.entries.clear();
    }

    public final boolean isEmpty() {
        return this.entries.isEmpty();
    }
}
