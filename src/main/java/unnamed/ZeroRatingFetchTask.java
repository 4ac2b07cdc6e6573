/*
 * Posts a new FetchZeroRatingRulesEvent to the EventBus when run; TurboDelegateImpl schedules it
 * on the UI thread.
 */
package unnamed;

final class ZeroRatingFetchTask implements Runnable
{
    final TurboDelegateImpl owner;

    ZeroRatingFetchTask(TurboDelegateImpl owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        EventBus.post(new FetchZeroRatingRulesEvent());
    }
}
