/*
 * Top-sites loader with two cache layers: an in-memory LRU map of up to 100 results keyed by
 * request URI, and the last raw TOP response stored in preferences with a timestamp. enqueue
 * serves the memory entry first, then a fresh stored copy for TOP. Only otherwise does it start a
 * real load, wrapped by CachingParser and CachingCallback so that results refill both layers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.LruCache;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;

final class SnowTopSitesCache extends SnowSuggestionLoader {
    private final SharedPreferences prefs;
    private final long maxAgeMillis;
    final LruCache<Uri, List<TopSite>> topSitesCache = new LruCache<Uri, List<TopSite>>(100);

    private SnowTopSitesCache(SharedPreferences prefs, long maxAgeMillis) {
        this.prefs = prefs;
        this.maxAgeMillis = maxAgeMillis;
    }

    public SnowTopSitesCache(Context context, long maxAgeMillis) {
        this(context.getSharedPreferences("snow_top_sites_cache", Context.MODE_PRIVATE), maxAgeMillis);
    }

    /**
     * Check cache and return cached list if found, then check if we should load from the
     * preferences cache, then wrap parser and callback.
     */
    @Override
    protected final void enqueue(Uri uri, ByteParser<List<TopSite>> parser, ResultCallback<List<TopSite>> callback) {
        // The endpoint is matched by the first path segment. A missing or unknown segment leaves
        // site null, which skips the preferences layer.
        List<String> segments = uri.getPathSegments();
        SnowEndpoint site = null;
        if (segments != null && !segments.isEmpty()) {
            String path = segments.get(0);
            for (SnowEndpoint s : SnowEndpoint.values()) {
                if (SnowEndpoint.getPath(s).equals(path)) {
                    site = s;
                    break;
                }
            }
        }
        List<TopSite> ts = topSitesCache.get(uri);
        if (ts != null) {
            callback.onResult(ts);
            return;
        }
        if (SnowEndpoint.TOP.equals(site)) {
            List<TopSite> sites = loadCachedSites(false);
            if (!sites.isEmpty()) {
                callback.onResult(sites);
                return;
            }
            // Only TOP loads are wrapped to persist their bytes.
            parser = new CachingParser(parser, prefs);
        }
        super.enqueue(uri, parser, new CachingCallback(this, uri, callback, site));
    }

    final List<TopSite> loadCachedSites(boolean forceLoad) {
        String json = prefs.getString("snow_top_sites", null);
        List<TopSite> sites = null;
        if (json != null) {
            try {
                sites = SnowJsonParser.parseJson(json);
            } catch (JSONException t) {
                // Throws JSONException if json doesn't parse
            }
        }
        // Example: with maxAgeMillis 3600000 and a timestamp two hours old, a normal call returns
        // empty, while forceLoad true, used after a failed load, returns the old list. Parse
        // failures and empty lists also give an empty list.
        if (sites == null || sites.isEmpty() || (!forceLoad && prefs.getLong("timestamp", 0) + maxAgeMillis < System.currentTimeMillis())) {
            return Collections.emptyList();
        }
        return sites;
    }
}
