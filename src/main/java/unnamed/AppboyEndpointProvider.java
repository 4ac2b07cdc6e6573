/*
 * Keeps one shared provider, created on first use, that sends Appboy API calls to a fixed host and
 * leaves resource URIs unchanged.
 */
package unnamed;

import android.net.Uri;

import com.appboy.IAppboyEndpointProvider;

public final class AppboyEndpointProvider implements IAppboyEndpointProvider {
    private static AppboyEndpointProvider instance;

    @Override
    public final Uri getApiEndpoint(Uri parsedUri) {
        // Only the authority is replaced; scheme, path and query stay as parsed.
        return parsedUri.buildUpon().authority("sdk-orion.appboy.com").build();
    }

    @Override
    public final Uri getResourceEndpoint(Uri basename) {
        return basename;
    }

    public static AppboyEndpointProvider getInstance() {
        if (instance == null) {
            instance = new AppboyEndpointProvider();
        }
        return instance;
    }
}
