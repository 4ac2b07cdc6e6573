package unnamed;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request sent through MiniHttpClient: the URL, the headers, an optional body and whether it is
 * a POST. Made by RequestBuilder.
 */
public final class MiniHttpRequest {
    public final URI url;
    public final Map<String, String> headers = new LinkedHashMap<String, String>();
    public String body;
    public boolean post;

    public MiniHttpRequest(URI url) {
        this.url = url;
    }
}
