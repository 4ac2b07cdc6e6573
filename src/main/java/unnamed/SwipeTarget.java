package unnamed;

/**
 * Receives the pull gestures of a SwipeLayout: a drag starts, moves by a distance and ends with or
 * without a refresh; finishRefresh ends a running refresh.
 */
public interface SwipeTarget {
    boolean startDrag();

    void dragBy(float fraction);

    void endDrag(boolean refresh);

    void finishRefresh();
}
