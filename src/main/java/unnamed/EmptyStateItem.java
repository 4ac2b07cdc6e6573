/*
 * Feed row of view type 5 shown for an empty list; its type code picks the message.
 */
package unnamed;

final class EmptyStateItem implements CommentFeedItem {
    Integer type;

    EmptyStateItem(Integer type) {
        this.type = type;
    }

    @Override
    public final int getViewType() {
        return 5;
    }

    @Override
    public final void release() {
    }
}
