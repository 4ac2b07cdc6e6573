/*
 * Forwards a query to the EventCallback as an internal search in the current tab, and opens a URL
 * through a NavigationRequest builder carrying the caller's origin.
 */
package unnamed;

public final class SearchBridge
{

    private EventCallback searchService;

    public SearchBridge(EventCallback searchService)
    {
        this.searchService = searchService;
    }

    public final void search(String query)
    {
        EngineSource searchUrlOrigin = EngineSource.INTERNAL;
        boolean searchInNewTab = false;
        searchService.onEvent(query, searchUrlOrigin, searchInNewTab);
    }

    public static void openUrl(String url, TabOpenSource origin)
    {
        NavigationParamsBuilder builder = NavigationRequest.withUrl(url);
        builder.ownerState = origin;
        builder.open();
    }
}
