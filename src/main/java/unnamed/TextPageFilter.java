/*
 * Matches a favorite other than a saved page whose name equals the query as a URL, according to
 * UrlUtils.urlsEqual. An empty or null query matches nothing.
 */
package unnamed;

import android.text.TextUtils;

public final class TextPageFilter implements PageFilter {
    final SavedPagesManager owner;
    final String query;

    public TextPageFilter(SavedPagesManager owner, String query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final boolean matches(FavoriteItem page) {
        String query = this.query;
        boolean matches = !TextUtils.isEmpty(query) && UrlUtils.urlsEqual(query, page.getName());
        return matches && !(page instanceof SavedPageItem);
    }
}
