package unnamed;

import android.net.http.HttpResponseCache;

/** Holds the app's HTTP response cache once ServiceInitAction has made it. */
final class CacheHolder {
    private static final CacheHolder instance = new CacheHolder();

    HttpResponseCache cache;

    private CacheHolder() {
    }

    static CacheHolder getInstance() {
        return instance;
    }
}
