/*
 * Keeps SavedArticlesProvider's static id list in step with the download manager. A completed
 * download is added at the front and a removed one is dropped, each followed by a reload that
 * pushes fresh items. Opening a completed download forgets it without a reload, so the card
 * changes on the next load.
 */
package unnamed;

final class SavedArticleListener implements DownloadListener {
    final SavedArticlesProvider provider;

    SavedArticleListener(SavedArticlesProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onDownloadAdded(DownloadEntry entry) {
    }

    @Override
    public final void onDownloadRemoved(DownloadEntry entry) {
        if (entry.isComplete()) {
            SavedArticlesProvider.forgetDownload(entry);
            this.provider.reload();
        }
    }

    @Override
    public final void onDownloadChanged(DownloadEntry entry) {
    }

    @Override
    public final void onDownloadProgress(DownloadEntry entry) {
    }

    @Override
    public final void onDownloadCompleted(DownloadEntry entry) {
        if (entry.isComplete()) {
            SavedArticlesProvider.rememberDownload(entry);
            this.provider.reload();
        }
    }

    @Override
    public final void onDownloadOpened(DownloadEntry entry) {
        if (entry.isComplete()) {
            SavedArticlesProvider.forgetDownload(entry);
        }
    }
}
