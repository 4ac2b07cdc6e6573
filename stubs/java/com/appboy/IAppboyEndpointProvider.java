// Stand-in for the Appboy SDK's endpoint provider interface: rewrites the SDK's server addresses.
package com.appboy;

import android.net.Uri;

public interface IAppboyEndpointProvider {
    Uri getApiEndpoint(Uri appboyEndpoint);

    Uri getResourceEndpoint(Uri appboyEndpoint);
}
