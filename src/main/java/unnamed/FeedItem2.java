package unnamed;

/**
 * Feed list entry. getViewType selects the holder class and layout in FeedAdapter3.
 */
interface FeedItem2 {
    int getViewType();
    void release();
}
