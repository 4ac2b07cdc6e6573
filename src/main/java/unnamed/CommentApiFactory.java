package unnamed;

/** Marks where the news service makes its comment API. */
public final class CommentApiFactory {
}
