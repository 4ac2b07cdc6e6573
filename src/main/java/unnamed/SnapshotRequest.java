/*
 * One queued snapshot: the view to draw, the sink that gets the bitmap or a failure, and a retry
 * count that SnapshotTask raises and uses as a delay.
 */
package unnamed;

import android.view.View;

final class SnapshotRequest {
    public final View view;
    public final BitmapSink callback;
    public int attempts;

    SnapshotRequest(View victimView, BitmapSink callback, byte b) {
        this(victimView, callback);
    }

    private SnapshotRequest(View view, BitmapSink callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final String toString() {
        return "Victim{#" + Integer.toString(System.identityHashCode(this), 36) + ", attempt=" + this.attempts + ", page=" + this.view + "}";
    }
}
