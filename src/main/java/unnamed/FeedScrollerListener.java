/*
 * Callback interface told when a FeedScroller changes and when it closes.
 */
package unnamed;

public interface FeedScrollerListener {
    void onChange(FeedScroller scroller);

    void onClose();
}
