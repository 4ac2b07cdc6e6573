package unnamed;

/**
 * Dimmer clicks drop the popup that dims the activity's page.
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
    public final void onDimmerClick()
    {
        BrowserActivity2.refreshContent(tab);
    }
}
