/*
 * Carries one favorite item in a final field set at construction.
 */
package unnamed;

public class PageHolder {
    public final FavoriteItem page;

    public PageHolder(FavoriteItem item) {
        this.page = item;
    }
}
