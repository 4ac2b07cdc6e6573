package unnamed;

/**
 * Two callbacks: onChange receives a FeedScroller, and onClose takes no arguments.
 */
public interface TabStateListener2 {
    void onChange(FeedScroller scroller);

    void onClose();
}
