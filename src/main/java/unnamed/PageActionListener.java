package unnamed;

/**
 * Finds text in the page: a new query, the next and previous match, and closing the search.
 */
public interface PageActionListener {
    void find(String query);

    void findNext();

    void findPrevious();

    void onClose();
}
