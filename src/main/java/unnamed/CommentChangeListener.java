package unnamed;

/** Told when a comment changes, e.g. its likes or replies. */
public interface CommentChangeListener {
    void onCommentChanged(Comment comment);
}
