/*
 * Callback interface whose single method is handed a FeedScroller.
 */
package unnamed;

public interface ScrollerUpdateCallback
{
    void handle(FeedScroller scroller);
}
