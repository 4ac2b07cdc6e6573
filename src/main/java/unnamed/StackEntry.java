/*
 * Wraps the Delta from one delete as an entry on UndoStack.
 */
package unnamed;

public final class StackEntry<T> {
    public final Delta<T> delta;

    StackEntry(Delta<T> delta) {
        this.delta = delta;
    }
}
