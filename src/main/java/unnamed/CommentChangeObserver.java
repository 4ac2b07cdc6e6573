package unnamed;

/**
 * Told when a comment's like state or replies change.
 */
public interface CommentChangeObserver {
    void onCommentChanged(Comment comment);
}
