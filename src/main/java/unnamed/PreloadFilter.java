package unnamed;

final class PreloadFilter implements FeedListener3 {
    private PreloadFilter() {
    }

    @Override
    public final boolean onItemEvent(FeedAdapter4 adapter, int position) {
        return true;
    }

    @Override
    public final boolean onFeedEvent(FeedLoadType loadType, RefreshTrigger trigger) {
        // True only for a refresh whose trigger is PRELOAD; item events always return true.
        return loadType.isRefresh() && trigger == RefreshTrigger.PRELOAD;
    }

    PreloadFilter(byte b) {
        this();
    }
}
