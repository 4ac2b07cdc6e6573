package unnamed;

/**
 * Listener for a comment's stages: started, posted with its result, failed.
 */
public interface CommentObserver {
    void onPostStarted(CommentPost commentItem2);

    void onPostSucceeded(CommentPost commentItem2, Comment comment);

    void onPostFailed(CommentPost commentItem2);
}
