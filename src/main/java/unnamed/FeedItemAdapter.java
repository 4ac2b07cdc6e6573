/*
 * Adapts an Endpoint to FeedItem. Every getter returns null until the endpoint reports that it is
 * loaded, then reads the id or the endpoint's content. attachTo and refresh hand view registration
 * and reloading to the endpoint.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

final class FeedItemAdapter extends FeedItem {
    private final Endpoint node;

    FeedItemAdapter(Endpoint endpoint) {
        this.node = endpoint;
    }

    @Override
    public final void attachTo(View newsBar) {
        ArrayList<View> views = new ArrayList<>();
        // Views are gathered from the bar into a fresh list first, and then that same list is
        // registered with the endpoint.
        node.collectViews(views, newsBar);
        node.registerViews(newsBar, views);

    }

    @Override
    public final void refresh() {
        this.node.reload();
    }

    @Override
    public final String getId() {
        // equals and hashCode use this id, so compare or hash the adapter only after its endpoint
        // has loaded.
        return !node.isLoaded() ? null : node.id;
    }

    @Override
    public final String getTitle() {
        return !node.isLoaded() ? null : node.content.getTitle();
    }

    @Override
    public final String getUrl() {
        return !node.isLoaded() ? null : node.content.getUrl();
    }

    @Override
    public final String getAuthor() {
        return !node.isLoaded() ? null : node.content.getAuthor();
    }

    @Override
    public final String getAvatarUrl() {
        return !node.isLoaded() ? null : node.content.getAvatar().url;
    }

    @Override
    public final String getImageUrl() {
        return !node.isLoaded() ? null : node.content.getImage().url;
    }

    @Override
    public final String getDate() {
        return !node.isLoaded() ? null : node.content.getDate();
    }
}
