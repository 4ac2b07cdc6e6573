package unnamed;

/**
 * Row pairing a comment entry with its user; the view type is fixed at construction.
 */
final class CommentRow implements CommentFeedItem {
    final UserInfo user;
    final CommentPost comment;
    final ArticleItem commentItem;
    private int viewType;

    /**
     * The ArticleItem is null in this form.
     */
    CommentRow(CommentPost comment, UserInfo user) {
        this(comment, user, null);
    }

    CommentRow(CommentPost comment, UserInfo user, ArticleItem commentItem) {
        this.user = user;
        this.comment = comment;
        this.commentItem = commentItem;
        // Replies to an existing comment use a separate view type
        if (comment.hasComment()) {
            this.viewType = 7;
        } else {
            this.viewType = 6;
        }
    }

    @Override
    public final int getViewType() {
        return this.viewType;
    }

    @Override
    public final void release() {
    }
}
