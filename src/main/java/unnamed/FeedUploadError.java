package unnamed;

final class FeedUploadError implements ResultCallback2 {

    final FeedUploadAction parent;

    FeedUploadError(FeedUploadAction parent) {
        this.parent = parent;
    }

    @Override
    public final void accept(Object throwable) {
        // Clearing loading lets the next loadFeed try again. loaded stays false until an upload
        // succeeds.
        parent.tracker.loading = false;
        parent.tracker.loaded = false;
    }
}
