/*
 * Predicate the saved-pages searches use to decide whether a favorite item matches.
 */
package unnamed;

interface PageFilter {
    boolean matches(FavoriteItem page);
}
