package unnamed;

/**
 * Passes refresh requests on to the activity's content refresh.
 */
final class RefreshCallback implements DimOwner
{
    final BrowserActivity2 tab;

    private RefreshCallback(BrowserActivity2 browserActivity2)
    {
        tab = browserActivity2;
    }

    /**
     * The byte argument is ignored.
     */
    RefreshCallback(BrowserActivity2 browserActivity2, byte byte0)
    {
        this(browserActivity2);
    }

    @Override
    public final void onRefresh()
    {
        BrowserActivity2.refreshContent(tab);
    }
}
