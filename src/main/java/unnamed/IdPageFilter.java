/*
 * Matches only the favorite item whose id equals the id given at construction.
 */
package unnamed;

final class IdPageFilter implements PageFilter {
    final SavedPagesManager owner;
    final long pageId;

    IdPageFilter(SavedPagesManager owner, long pageId) {
        this.owner = owner;
        this.pageId = pageId;
    }

    @Override
    public final boolean matches(FavoriteItem page) {
        return page.getId() == pageId;
    }
}
