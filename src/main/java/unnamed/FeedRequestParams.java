/*
 * Carries a feed key together with the trigger that started the refresh.
 */
package unnamed;

public class FeedRequestParams {
    public final FeedKey feedKey;
    public final RefreshTrigger trigger;

    public FeedRequestParams(FeedKey feedKey, RefreshTrigger trigger) {
        this.feedKey = feedKey;
        this.trigger = trigger;
    }
}
