/*
 * Kinds of bookmark list row. special marks every kind except NORMAL, which affects dragging and
 * which drop gaps are allowed.
 */
package unnamed;

enum FolderType {
    NORMAL(false),
    PARENT_FOLDER(true),
    BOOKMARKS_BAR_FOLDER(true),
    SPEED_DIAL_FOLDER(true),
    HEADER(true);
    
    public final boolean special;

    private FolderType(boolean special) {
        this.special = special;
    }
}
