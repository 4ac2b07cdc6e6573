/*
 * Feed provider for one shared article: it accepts only PROVIDER loads and yields nothing through
 * the normal load path. Results arrive instead when reload fetches pendingArticle's entry. The
 * request runs on the io scheduler and is observed on the main thread. It is mapped into an
 * Article by the repository's mapper and ArticleTransform, then handled by SharedArticleAction or
 * SharedArticleErrorAction.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.data.Article;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public final class SharedArticleProvider extends ArticleItemActions {
    /**
     * A non-null value marks an article waiting to be fetched; both result handlers reset it to
     * null.
     */
    Article pendingArticle;
    final ItemFactory store;

    public SharedArticleProvider(FeedKey section, ItemFactory store) {
        super(section);
        this.store = store;
    }

    @Override
    public final boolean accepts(FeedLoadType type) {
        return type == FeedLoadType.PROVIDER;
    }

    @Override
    protected final boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public final Observable<FetchState> loadFeed(CacheKey request) {
        return null;
    }

    @Override
    protected final FetchState loadItems(CacheKey request) {
        return null;
    }

    @Override
    protected final void reload() {
        FeedLoadType loadType = FeedLoadType.PROVIDER;
        // Without a pending article, reload does nothing.
        if (this.pendingArticle != null) {
            ArticleRepository repository = ArticleRepository.getInstance();
            String entryId = this.pendingArticle.getNewsEntryId();
            DashboardService service = repository.dashboardService;
            // ArticleCallback runs on each article before SharedArticleAction sees it.
            service.dashboardApi.postNewsEntry(entryId, service.buildRequestParams(null, -1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(repository.responseMapper)
                    .map(new ArticleTransform(repository))
                    .doOnNext(new ArticleCallback(repository))
                    .subscribe(new SharedArticleAction(this, loadType), new SharedArticleErrorAction(this));
        }
    }

    @Override
    public final void onActiveChanged(boolean active) {
        super.onActiveChanged(active);
    }
}
