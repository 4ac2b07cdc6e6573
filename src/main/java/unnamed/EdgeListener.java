/*
 * Receives requests to scroll at an edge from EdgeTouchDetector, where true means the top edge,
 * and its cancellations.
 */
package unnamed;

public interface EdgeListener {
    void onTouchCancel();

    void onEdgeScroll(boolean upward);
}
