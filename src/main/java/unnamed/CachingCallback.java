/*
 * Wraps a top-sites result callback. Each successful result is stored in the cache's in-memory LRU
 * map under the request URI before it is passed on.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/** Caches results in memory, falls back on the stored top sites if loading fails. */
final class CachingCallback implements ResultCallback {
    final SnowTopSitesCache cache;
    final Uri uri;
    final ResultCallback callback;
    final SnowEndpoint site;

    CachingCallback(SnowTopSitesCache cache, Uri uri, ResultCallback callback, SnowEndpoint site) {
        this.cache = cache;
        this.uri = uri;
        this.callback = callback;
        this.site = site;
    }

    @Override
    public final void onResult(Object result) {
        List<TopSite> topSites = (List<TopSite>) result;
        cache.topSitesCache.put(uri, topSites);
        callback.onResult(topSites);
    }

    @Override
    public final void onError() {
        // Only the TOP endpoint falls back to the stored sites, read with forceLoad true so their
        // age is ignored. An empty stored list, or any other endpoint, passes the error on.
        if (SnowEndpoint.TOP.equals(site)) {
            List<TopSite> topSites = cache.loadCachedSites(true);
            if (!topSites.isEmpty()) {
                callback.onResult(topSites);
                return;
            }
        }
        callback.onError();
    }
}
