/*
 * Cancels any drag in progress whenever the adapter's data changes, unless the owning drag handler
 * has ignoreChanges set; otherwise it marks the handler suppressed, clears its highlight and stops
 * the drag area.
 */
package unnamed;

import android.database.DataSetObserver;

final class AdapterChangeObserver extends DataSetObserver {
    final DragHandler owner;

    private AdapterChangeObserver(DragHandler owner) {
        this.owner = owner;
    }

    AdapterChangeObserver(DragHandler owner, byte unused) {
        this(owner);
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        if (!owner.ignoreChanges) {
            owner.suppressed = true;
            owner.clearHighlight();
            owner.dragArea.stopDrag();
        }
    }
}
