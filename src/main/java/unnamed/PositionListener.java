/*
 * Receives the last touch position, in whole pixels, when SwipeGestureTracker's timer fires.
 */
package unnamed;

public interface PositionListener
{

    void onPosition(int x, int y);
}
