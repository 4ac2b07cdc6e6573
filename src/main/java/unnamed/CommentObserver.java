package unnamed;

/**
 * Listener for a comment's stages: started, posted with its result, failed.
 */
public interface CommentObserver {
    void onPostStarted(CommentItem2 commentItem2);

    void onPostSucceeded(CommentItem2 commentItem2, Comment comment);

    void onPostFailed(CommentItem2 commentItem2);
}
