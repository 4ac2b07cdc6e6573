package unnamed;

/**
 * Represents the source providing a search engine entry.
 */
public enum SearchEngineType {
    /**
     * The ordinal is what gets stored in the source column, so reordering or inserting constants
     * changes the meaning of stored rows.
     */
    PUSHED_DEFAULT, PREDEFINED_DEFAULT, PUSHED, PREDEFINED, USER;

    public boolean isDefault() {
        return this == PUSHED_DEFAULT || this == PREDEFINED_DEFAULT;
    }

    /** Only engines that the user added may be removed. */
    public boolean isLocked() {
        return this != USER;
    }
}
