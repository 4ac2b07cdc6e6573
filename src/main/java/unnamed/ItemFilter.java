package unnamed;

/**
 * Decides which folders of a folder picker may be chosen, and takes the one chosen.
 */
interface ItemFilter {
    boolean matches(Object folder);

    void onSelected(Object folder);
}
