package unnamed;

/**
 * A comment title with an optional comment; hasComment tells the two forms apart.
 */
public final class CommentItem2 {
    final String title;
    final Comment comment;

    public CommentItem2(String title) {
        this(title, null);
    }

    public CommentItem2(String title, Comment comment) {
        this.title = title;
        this.comment = comment;
    }

    public final boolean hasComment() {
        return this.comment != null;
    }
}
