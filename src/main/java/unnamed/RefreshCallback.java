package unnamed;

/**
 * Dimmer clicks drop the popup that dims the activity's page.
 */
final class RefreshCallback implements DimOwner
{
    final BaseBrowserActivity tab;

    private RefreshCallback(BaseBrowserActivity activity)
    {
        tab = activity;
    }

    /**
     * The byte argument is ignored.
     */
    RefreshCallback(BaseBrowserActivity activity, byte byte0)
    {
        this(activity);
    }

    @Override
    public final void onDimmerClick()
    {
        BaseBrowserActivity.refreshContent(tab);
    }
}
