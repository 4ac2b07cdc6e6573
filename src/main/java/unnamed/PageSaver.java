/*
 * Saves the page in a WebContents to a file and records it. It also stores a thumbnail, using the
 * article's first thumbnail image or, failing that, an image of the page. savePageToFile writes
 * the file and inserts the record. The thumbnail then arrives asynchronously through
 * ArticleBitmapCallback or ThumbnailSaveCallback.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.op.NativeSavePageHelper;

import java.io.File;
import java.util.UUID;

import org.chromium.content_public.browser.WebContents;

public final class PageSaver {
    final PageSaveSink saver;

    public PageSaver(PageSaveSink savedPageInfos) {
        this.saver = savedPageInfos;
    }

    public final boolean savePageForArticle(WebContents webContents, Article article) {
        // The repository update and the thumbnail work run only after the file was written.
        boolean saved = savePageToFile(webContents, article.getOriginalUrl(), article.getTitle());
        if (saved) {
            ArticleRepository repo = ArticleRepository.getInstance();
            // The article's repository lookup result goes to ArticleFavoriteAction, its error to
            // IgnoreResultAction.
            repo.findRecentPair(article, null).subscribe(new ArticleFavoriteAction(repo, article), new IgnoreResultAction(repo));
            // With no thumbnails the page image is used; otherwise the first thumbnail is loaded,
            // and ArticleBitmapCallback falls back to the page image if that load yields null.
            if (article.getThumbnails().isEmpty()) {
                savePageForUrl(webContents, article.getOriginalUrl());
            } else {
                AppInfo.getImageLoader().load(article.getThumbnails().get(0)).into(new BitmapLoadTarget(new ArticleBitmapCallback(this, article, webContents)));
            }
        }
        return saved;
    }

    public final boolean savePageToFile(WebContents webContents, String url, String title) {
        // The extension comes from the web contents' own URL, not from the url parameter.
        String originalUrl = webContents.getOriginalUrl();
        boolean isMHTML = NativeSavePageHelper.IsSavable(webContents);
        SavedPagesManager pageManager = AppServices.getSavedPages();
        File dir = new File(pageManager.savedPagesDir);
        String ext;
        if (isMHTML) {
            ext = ".mhtml";
        } else {
            ext = "." + MimeTypeMap.getFileExtensionFromUrl(originalUrl);
        }

        // A random UUID name keeps saves of the same page from overwriting each other.
        String filePath = new File(dir, UUID.randomUUID().toString() + ext)
                .getPath();

        if (NativeSavePageHelper.SavePage(webContents, filePath)) {
            // The record is written only after the native save succeeded.
            saver.insertItem(filePath, title, url);
            // The tracking listeners report this call as a saved page.
            AppServices.getAnalytics().reset();
            return true;
        }
        return false;
    }

    public final void savePageForUrl(WebContents webContents, String url) {
        SpeedDialIconFetcher.fetch(webContents, url, false,
                new ThumbnailSaveCallback(this, url));
    }
}
