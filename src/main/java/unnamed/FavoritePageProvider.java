/*
 * Provides favorite pages: each request builds a new FavoritePage whose tag is the full URI
 * string.
 */
package unnamed;

import android.net.Uri;

public final class FavoritePageProvider implements PageProvider {

    private final BaseBrowserActivity context;

    public FavoritePageProvider(BaseBrowserActivity context) {
        this.context = context;
    }

    @Override
    public final Page getPage(Uri uri) {
        return new FavoritePage(context, uri.toString());
    }

    @Override
    public final String getName() {
        return "favorite";
    }
}
