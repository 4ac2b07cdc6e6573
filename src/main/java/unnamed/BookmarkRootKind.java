package unnamed;

/**
 * Which of the bookmark model's fixed folders a folder is, if any.
 */
final class BookmarkRootKind {
    static final int FOLDER = 0;
    static final int USER_ROOT = 1;
    static final int BOOKMARK_BAR = 2;
    static final int SPEED_DIAL = 3;

    private BookmarkRootKind() {
    }
}
