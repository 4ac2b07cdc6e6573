/*
 * Pairs a title with an optional Comment; the one-argument form leaves it null, which hasComment
 * reports as false.
 */
package unnamed;

public final class CommentPost {
    final String title;
    final Comment comment;

    public CommentPost(String title) {
        this(title, null);
    }

    public CommentPost(String title, Comment comment) {
        this.title = title;
        this.comment = comment;
    }

    public final boolean hasComment() {
        return this.comment != null;
    }
}
