/*
 * Holds a cached thread pool and a mutable user agent string in fields.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Deprecated
public final class AppExecutors {
    final ExecutorService executor = Executors.newCachedThreadPool();
    public String userAgent = "Example Android";
}
