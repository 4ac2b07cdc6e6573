/*
 * Fixed set of values for one feed API request. The page size is always 20, whatever count is
 * passed in, and the service is kept private.
 */
package unnamed;

public final class ApiRequestParams {
    private final FeedLoadType service;
    public final String baseUrl;
    public final String path;
    public final int pageSize;
    public final String locale;
    public final int count;

    public ApiRequestParams(FeedLoadType service, int count, String baseUrl, String path,
                            String locale) {
        this.service = service;
        this.baseUrl = baseUrl;
        this.path = path;
        this.pageSize = 20;
        this.locale = locale;
        this.count = count;
    }
}
