package unnamed;

/**
 * The item types of a FileEntry.
 */
final class EntryType {
    static final int FILE = 0;
    static final int FOLDER = 1;

    private EntryType() {
    }
}
