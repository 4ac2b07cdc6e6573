/*
 * RecyclerView adapter for a video feed that starts from one article. The list holds that article
 * first. The constructor requests related articles, and ArticleLoadCallback later appends the
 * playable ones followed by the empty-article sentinel. The sentinel gets view type 1 and an empty
 * card. Every other article gets type 0 and a VideoArticleViewHolder, which also uses this adapter
 * as its NextArticleFinder.
 */
package unnamed;

import com.opera.android.R;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.ArrayList;
import java.util.List;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.FragmentManager;

public class VideoFeedAdapter extends RecyclerView.Adapter implements NextArticleFinder {
    /**
     * Position i in the RecyclerView is element i here; ArticleLoadCallback appends to it directly
     * and notifies the inserted range itself.
     */
    final List<Article> articles = new ArrayList<>();
    private final FragmentManager fragmentManager;
    private final ViewCallback viewCallback;
    private final PlaybackCallback relatedListener;
    private final Toolbar toolbar;
    private final static String TAG = VideoFeedAdapter.class.getSimpleName();

    public VideoFeedAdapter(Article article, Toolbar toolbar,
                            FragmentManager fragmentManager,
                            ViewCallback callback,
                            PlaybackCallback relatedListener) {
        this.toolbar = toolbar;
        this.articles.add(article);
        this.fragmentManager = fragmentManager;
        this.viewCallback = callback;
        this.relatedListener = relatedListener;
        // Related articles are requested for the first article's entry id, type and category;
        // results arrive through ArticleLoadCallback, and errors go to the empty action.
        ArticleRepository.getInstance().requestArticles(article.getNewsEntryId(),
                article.getType(), article.getCategory())
                .subscribe(new ArticleLoadCallback(this, article), new EmptyLoadCallback(this));
    }

    @Override
    public final int getItemViewType(int position) {
        Article article = getArticle(position);
        boolean playerVisible = article == Article.EMPTY_ARTICLE;
        // The sentinel gives 1 and anything else 0, matching the cases in onCreateViewHolder.
        return !playerVisible ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NewsCardViewHolder holder = (NewsCardViewHolder) viewHolder;
        Article article = getArticle(position);
        VideoInfo videoInfo = article.getVideoInfo();
        // VideoArticleViewHolder.bindArticle reads getVideoInfo, so articles without it are
        // skipped.
        if (videoInfo != null) {
            holder.bindArticle(getArticle(position));
        }
    }

    @Override
    public final int getItemCount() {
        return articles.size();
    }

    final int indexOf(Article article) {
        // List.indexOf compares with equals and returns the first match, or -1 when the article is
        // absent.
        int index = articles.indexOf(article);
        return index == -1 ? -1 : index;
    }

    /**
     * Scans forward from the current article for the first one with a video. Example: with list
     * [A, B, sentinel] and A current, this returns B if B has a video. A current article not in
     * the list, or none later with a video, gives null.
     */
    @Override
    public final Article findNext(Article current) {
        int currentIndex = indexOf(current);
        if (currentIndex != -1) {
            for (int i = currentIndex + 1; i < articles.size(); i++) {
                Article article = articles.get(i);
                if (article.hasVideo()) {
                    return article;
                }
            }
        }
        return null;
    }

    public final Article getArticle(int position) {
        return articles.get(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 builds a video card with a fresh ArticleTextBinder and this adapter's shared
        // toolbar, fragment manager and callbacks; type 1 builds an empty card; any other type
        // returns null.
        NewsCardViewHolder newsCardViewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                newsCardViewHolder = new VideoArticleViewHolder(inflater.inflate(R.layout.video_card,
                        parent, false), new ArticleTextBinder(), toolbar, this,
                        fragmentManager, viewCallback, relatedListener);
                break;
            case 1:
                newsCardViewHolder = new NewsCardViewHolder(inflater.inflate(R.layout.news_card_empty,
                        parent, false));
                break;
            default:
                newsCardViewHolder = null;
                break;
        }
        return newsCardViewHolder;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        NewsCardViewHolder holder = (NewsCardViewHolder)viewHolder;
        // Each hook first calls the superclass. Detach hides the player, and recycle resets the card.
        super.onViewAttachedToWindow(holder);
        holder.onVisible();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        NewsCardViewHolder holder = (NewsCardViewHolder)viewHolder;
        super.onViewDetachedFromWindow(holder);
        holder.onHidden();
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        NewsCardViewHolder holder = (NewsCardViewHolder)viewHolder;
        super.onViewRecycled(holder);
        holder.onRecycled();
    }
}
