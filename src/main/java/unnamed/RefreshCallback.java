package unnamed;

/**
 * Dimmer clicks drop the popup that dims the activity's page.
 */
final class RefreshCallback implements DimOwner
{
    final BaseBrowserActivity activity;

    private RefreshCallback(BaseBrowserActivity activity)
    {
        this.activity = activity;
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
        BaseBrowserActivity.refreshContent(activity);
    }
}
