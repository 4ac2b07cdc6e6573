package unnamed;

/**
 * Dimmer clicks drop the popup that dims the activity's page.
 */
final class RefreshCallback implements DimOwner
{
    final BrowserActivity2 tab;

    private RefreshCallback(BrowserActivity2 activity)
    {
        tab = activity;
    }

    /**
     * The byte argument is ignored.
     */
    RefreshCallback(BrowserActivity2 activity, byte byte0)
    {
        this(activity);
    }

    @Override
    public final void onDimmerClick()
    {
        BrowserActivity2.refreshContent(tab);
    }
}
