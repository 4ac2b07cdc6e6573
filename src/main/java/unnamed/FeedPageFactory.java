/*
 * Creates and caches one SocialFeedTabPage per URI, deriving the feed key and title from that URI.
 * The page tag is the full URI string and the title is its "title" query parameter. The scroll
 * listener held in feedListener is attached to each page as it is created.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;

import java.util.HashMap;
import java.util.Map;
import android.support.v7.widget.RecyclerView;

public final class FeedPageFactory implements PageProvider {
    /**
     * Cache keyed by the full URI, so URIs that differ only in query parameters get separate
     * pages.
     */
    public final Map<Uri, SocialFeedTabPage> pages = new HashMap<>();
    private final LayoutInflater inflater;
    private final BaseBrowserActivity context;
    private final SavedPagesManager feedHandler;
    public RecyclerView.OnScrollListener feedListener;
    public ShareUriCodec listener;

    public FeedPageFactory(LayoutInflater inflater, BaseBrowserActivity pageProvider, SavedPagesManager feedHandler) {
        this.inflater = inflater;
        this.context = pageProvider;
        this.feedHandler = feedHandler;
    }

    @Override
    public final Page getPage(Uri uri) {
        SocialFeedTabPage page = this.pages.get(uri);
        if (page == null) {
            FeedKey keyComposite = ShareUriCodec.fromUri(uri);
            // Only the "main_feeds" key receives the SavedPagesManager; every other feed gets
            // null.
            switch (keyComposite.key) {
                case "main_feeds":
                    page = new SocialFeedTabPage(this.inflater, uri.toString(), uri.getQueryParameter("title"), keyComposite, this.context, this.feedHandler);
                    break;
                default:
                    page = new SocialFeedTabPage(this.inflater, uri.toString(), uri.getQueryParameter("title"), keyComposite, this.context, null);
            }

            // The listener is applied only at creation, so pages cached before feedListener was
            // set keep none.
            if (this.feedListener != null) {
                page.setFeedListener(this.feedListener);
            }
            pages.put(uri, page);
        }

        return page;
    }

    @Override
    public final String getName() {
        return "feed";
    }
}
