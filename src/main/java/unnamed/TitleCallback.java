package unnamed;

/**
 * Receives the page title once the home screen data has been fetched.
 */
public interface TitleCallback {
    /**
     * @param title The title reported by the fetcher.
     */
    void onTitleReady(String title);
}
