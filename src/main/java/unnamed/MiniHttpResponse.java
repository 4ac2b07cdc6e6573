package unnamed;

import java.util.Map;

/** A parsed MiniHttpClient response: status code, headers and body. */
public final class MiniHttpResponse {
    public final int statusCode;
    public final Map<String, String> headers;
    public final ResponseBody body;

    public MiniHttpResponse(int statusCode, Map<String, String> headers, ResponseBody body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }
}
