package unnamed;

import android.net.http.HttpResponseCache;

import java.io.File;
import java.io.IOException;

/** Makes the app's HTTP response cache. */
final class HttpCaches {
    /** Ten megabytes. */
    private static final long MAX_SIZE = 10L * 1024 * 1024;

    private HttpCaches() {
    }

    /**
     * Installs the response cache of the app's URL connections in an "http" folder under the
     * given one.
     */
    static HttpResponseCache create(File cacheDir) throws IOException {
        return HttpResponseCache.install(new File(cacheDir, "http"), MAX_SIZE);
    }
}
