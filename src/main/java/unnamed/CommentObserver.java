package unnamed;

/**
 * Listener for posting a comment: started, succeeded with the posted comment, or failed.
 */
public interface CommentObserver {
    void onPostStarted(CommentItem2 commentItem2);

    void onPostSucceeded(CommentItem2 commentItem2, Comment comment);

    void onPostFailed(CommentItem2 commentItem2);
}
