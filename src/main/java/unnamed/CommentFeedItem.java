package unnamed;

/**
 * Feed list entry. getViewType selects the holder class and layout in CommentFeedAdapter.
 */
interface CommentFeedItem {
    int getViewType();
    void release();
}
