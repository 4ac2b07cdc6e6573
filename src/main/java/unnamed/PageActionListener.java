package unnamed;

/**
 * Finds text in the page: a new search, the next and previous match, and the end of the search.
 */
public interface PageActionListener {
    void startFind(String text);

    void findNext();

    void findPrevious();

    void stopFind();
}
