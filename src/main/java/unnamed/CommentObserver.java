package unnamed;

/**
 * Listener for a comment's stages: pending, posted with its result, updated.
 */
public interface CommentObserver {
    void onCommentPending(CommentItem2 commentItem2);

    void onCommentPosted(CommentItem2 commentItem2, Comment comment);

    void onCommentUpdated(CommentItem2 commentItem2);
}
