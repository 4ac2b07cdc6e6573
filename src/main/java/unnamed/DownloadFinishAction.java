package unnamed;

import rx.functions.Action0;

/**
 * Drops a finished or failed download from the cache's running downloads, so that the next player
 * of the url reads the cached file or tries again.
 */
final class DownloadFinishAction implements Action0 {
    private final VideoCache cache;
    private final String url;

    DownloadFinishAction(VideoCache cache, String url) {
        this.cache = cache;
        this.url = url;
    }

    @Override
    public final void call() {
        cache.downloads.remove(url);
    }
}
