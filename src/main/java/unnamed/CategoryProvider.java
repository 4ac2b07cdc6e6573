/*
 * Maps URLs to category indices, and indices to titles that are loaded as URLs.
 */
package unnamed;

public interface CategoryProvider {
    int getIndex(String url);

    void setCurrent(int i);

    String getTitle(int i);
}
