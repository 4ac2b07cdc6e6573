package unnamed;

public class NavigationEntry2 {
    final String url;
    String title;

    /**
     * Note the argument order: title first, then url.
     */
    public NavigationEntry2(String title, String url) {
        this.url = url;
        this.title = title;
    }
}
