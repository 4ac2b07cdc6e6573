/*
 * When run, posts a navigation to the permissions screen for the stored site URL with transit
 * value 4099; IntentRouter posts it inside a RunnableHolder.
 */
package unnamed;

final class SiteSettingsRunnable
    implements Runnable
{

    final IntentRouter router;
    final String siteUrl;

    SiteSettingsRunnable(IntentRouter router, String siteUrl)
    {
        this.router = router;
        this.siteUrl = siteUrl;
    }

    @Override
    public final void run()
    {
        EventBus.post(FragmentNavigation.forFragmentTransit(new PermissionsFragment(siteUrl), 4099));
    }
}
