package unnamed;

/**
 * The item types of a tree's SelectableItems: files and folders of the file system, bookmark
 * entries, folders and the new-bookmark placeholder.
 */
final class EntryType {
    static final int FILE = 0;
    static final int FOLDER = 1;
    static final int ENTRY = 2;
    static final int PLACEHOLDER = 3;

    private EntryType() {
    }
}
