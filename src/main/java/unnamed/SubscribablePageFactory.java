/*
 * Page provider that makes a new FeedPage for each URI, using the URI as tag, its "title" query
 * parameter as title, and ShareUriCodec.fromUri for the key.
 */
package unnamed;

import android.net.Uri;

public class SubscribablePageFactory implements PageProvider {
    protected final BaseBrowserActivity context;
    protected final BaseToolbar pageProvider;
    /**
     * Stored by setCategoryListener; getPage below does not read it.
     */
    protected ShareUriCodec category;

    public SubscribablePageFactory(BaseBrowserActivity context, BaseToolbar pageProvider) {
        this.context = context;
        this.pageProvider = pageProvider;
    }

    public final void setCategoryListener(ShareUriCodec feedHolder) {
        this.category = feedHolder;
    }

    @Override
    public Page getPage(Uri uri) {
        // No cache: every call returns a fresh FeedPage, even for the same URI.
        return new FeedPage(this.context, uri.toString(), uri.getQueryParameter("title"), this.pageProvider, ShareUriCodec.fromUri(uri));
    }

    @Override
    public final String getName() {
        return "subscribable";
    }
}
