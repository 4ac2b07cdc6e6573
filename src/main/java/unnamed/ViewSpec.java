/*
 * Mutable description of a feed item that build turns into an ImpressionTracker, passing type as
 * kind and layout as position.
 */
package unnamed;

public final class ViewSpec {
    public int type;
    public int layout;
    public FetchParams params;
    public FeedItemBase presenter;

    public ViewSpec() {
        type = -1;
    }

    public final ImpressionTracker build() {
        if (params == null) {
            params = FetchParams.empty();
        }
        return new ImpressionTracker(type, layout, params, presenter);
    }
}
