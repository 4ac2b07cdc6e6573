/*
 * Reinserts a delta's items through the controller's DeltaSource.restore; UndoActions runs it
 * inside runSilently.
 */
package unnamed;

final class ApplyRunnable implements Runnable {
    final UndoActions owner;
    final Delta delta;

    ApplyRunnable(UndoActions owner, Delta delta) {
        this.owner = owner;
        this.delta = delta;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        this.owner.owner.source.restore(delta);
    }
}
