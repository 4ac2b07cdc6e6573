/*
 * Decorates a top-sites parser. When parsing gives a non-empty list, the raw bytes are written to
 * preferences as a default-charset string, together with the current time, and
 * SnowTopSitesCache.loadCachedSites later reads and age-checks them.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.List;

/** Stores successfully parsed top sites in the preferences. */
final class CachingParser implements ByteParser {
    private final ByteParser<List<TopSite>> parser;
    private final SharedPreferences prefs;

    CachingParser(ByteParser<List<TopSite>> parser, SharedPreferences prefs) {
        this.parser = parser;
        this.prefs = prefs;
    }

    @Override
    public final Object parse(byte[] bytes) throws IOException {
        List<TopSite> topSites = parser.parse(bytes);
        // A null or empty result leaves the stored copy and its timestamp untouched.
        if (topSites != null && !topSites.isEmpty()) {
            SharedPreferences.Editor e = prefs.edit();
            e.putString("snow_top_sites", new String(bytes));
            e.putLong("timestamp", System.currentTimeMillis());
            e.apply();
        }
        return topSites;
    }
}
