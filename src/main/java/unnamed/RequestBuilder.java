package unnamed;

import java.net.URI;

/**
 * Builds a MiniHttpRequest: a GET of the URI with no headers and no body.
 */
final class RequestBuilder {
    private final URI uri;

    RequestBuilder(URI uri) {
        this.uri = uri;
    }

    final MiniHttpRequest build() {
        return new MiniHttpRequest(uri);
    }
}
