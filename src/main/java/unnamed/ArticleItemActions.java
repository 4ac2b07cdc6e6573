/*
 * Reacts to feed callbacks for article-backed items. Clearing, idle ticks, display, timed views,
 * clicks and toggles each check the item's runtime type, update flags on the Article, and report
 * to ArticleRepository.getInstance(), its tracker or the loggers. The read, expanded and pinned
 * flags act as once-only guards for shown events, view time and click counts. Subclasses also get
 * helpers that stamp the section key, drop articles already cached for the section, and prefetch
 * leading thumbnails.
 */
package unnamed;

import android.content.ContentValues;
import android.util.Pair;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import com.google.gson.Gson;

abstract class ArticleItemActions extends BaseFeedProvider {
  public ArticleItemActions(FeedKey section) {
    super(section);
  }

  /**
   * Wrapper items pass the article and the tracking flag to markArticle. Item-base items go to the
   * tracker as pending while unread, and are marked seen only when tracking is enabled.
   */
  @Override
  public void onClear(FeedItemBase item) {
    if (item instanceof ArticleWrapper) {
      Article article = ((ArticleWrapper) item).article;
      ArticleRepository store = ArticleRepository.getInstance();
      boolean canTrack = isTrackingEnabled();
      store.markArticle(article, canTrack);
    } else if (item instanceof ArticleItemBase) {
      Article article = ((ArticleItemBase) item).article;
      ArticleRepository store = ArticleRepository.getInstance();
      boolean canTrack = isTrackingEnabled();
      if (!article.isRead()) {
        store.tracker.markPending(article);
      }
      if (canTrack) {
        store.markSeen(article);
      }
    }
  }

  /**
   * Handles wrappers only. idleDurationMs becomes the view time the first time; setting expanded
   * makes later ticks for that article do nothing.
   */
  @Override
  public void onTick(FeedItemBase item, long idleDurationMs) {
    if (item instanceof ArticleWrapper) {
      Article article = ((ArticleWrapper) item).article;
      ArticleRepository store = ArticleRepository.getInstance();
      if (!article.isExpanded()) {
        article.setExpanded(true);
        FeedTracker tracker = store.tracker;
        long durationMs = idleDurationMs;
        tracker.setViewDuration(article, durationMs);
      }
    }
  }

  /**
   * Always true here. A subclass may override it to skip markSeen and to pass false to
   * markArticle.
   */
  protected boolean isTrackingEnabled() {
    return true;
  }

  /**
   * Gives the section's own article when the section is an ArticleItemBase, else null; callers
   * treat null as no parent article.
   */
  private static Article articleOf(ArticleSection section) {
    return section instanceof ArticleItemBase ? ((ArticleItemBase) section).article : null;
  }

  /**
   * Only the first display of a child article counts, because read is set at once. The shown event
   * is recorded under the section's tracking name. When the section has its own article, that
   * article's related list is written as JSON to the "articles" column of its stored row.
   */
  @Override
  public void onItem(FeedItemBase item, Object target) {
    if (item instanceof ArticleSection && target instanceof Article) {
      Article article = (Article) target;
      ArticleRepository store = ArticleRepository.getInstance();
      Article recommendedPhoto = articleOf((ArticleSection) item);
      String sectionType = ((ArticleSection) item).getTrackingName();
      if (!article.isRead()) {
        article.setRead(true);
        store.tracker.recordShown(article, sectionType);
        NewsEventLogger.logSeen(article);
        if (recommendedPhoto != null) {
          ContentValues values = new ContentValues();
          String articles =
              new Gson().toJson(recommendedPhoto.getRelatedArticles());
          values.put("articles", articles);
          store.updateArticle(recommendedPhoto.getNewsEntryId(), values);
        }
      }
    }
  }

  /**
   * Same once-only view timing as onTick, but for a child article inside a section, using the
   * duration passed in.
   */
  @Override
  public void onItemAt(FeedItemBase item, Object target, long durationMs) {
    if (item instanceof ArticleSection && target instanceof Article) {
      Article article = (Article) target;
      ArticleRepository store = ArticleRepository.getInstance();
      if (!article.isExpanded()) {
        article.setExpanded(true);
        store.tracker.setViewDuration(article, durationMs);
      }
    }
  }

  /**
   * A wrapper opens its article, sourced as HomeFeed when this section equals FeedConfig.HOME and
   * ChannelFeed otherwise. For a section child, the click count and the related-list write happen
   * once, guarded by pinned and only when there is a parent article. The recent pair and the
   * ArticleViewParams event go out on every click, with a null parent when there is none.
   */
  @Override
  public void onUpdate(FeedItemBase item, Object target) {
    if (item instanceof ArticleWrapper) {
      Article article = ((ArticleWrapper) item).article;
      ArticleRepository store = ArticleRepository.getInstance();
      TabOpenSource source = FeedConfig.HOME.equals(getSection())
          ? TabOpenSource.HomeFeed
          : TabOpenSource.ChannelFeed;
      store.openArticle(article, source, ArticleSourceIds.DEFAULT_SOURCE, true);
    } else if (item instanceof ArticleSection && target instanceof Article) {
      Article article = (Article) target;
      ArticleRepository store = ArticleRepository.getInstance();
      Article recommendedPhoto = articleOf((ArticleSection) item);
      TabOpenSource sectionType = ((ArticleSection) item).getArticleType();
      if (recommendedPhoto != null) {
        boolean isPinned = article.isPinned();
        if (!isPinned) {
          article.setPinned(true);
          NewsFeedStore.incrementArticleClickedCount();
          ContentValues articles = new ContentValues();
          String next =
              new Gson().toJson(recommendedPhoto.getRelatedArticles());
          articles.put("articles", next);
          store.updateArticle(recommendedPhoto.getNewsEntryId(), articles);
        }
      }
      store.pushRecentPair(new Pair<>(article, recommendedPhoto));
      ArticleViewParams params = new ArticleViewParams(recommendedPhoto, article, sectionType);
      EventBus.post(params);
    }
  }

  /**
   * Handles animated wrapper articles only. An "initial_impression" state carrying enabled is
   * always logged; the repository load-and-report runs only when enabled is true.
   */
  @Override
  public void onToggle(FeedItemBase item, boolean enabled) {
    if (item instanceof ArticleWrapper) {
      Article article = ((ArticleWrapper) item).article;
      boolean isDetailsOpen = article.isAnimated();
      if (isDetailsOpen) {
        TabOpenSource source = FeedConfig.HOME.equals(getSection())
            ? TabOpenSource.HomeFeed
            : TabOpenSource.ChannelFeed;

        ArticleLogger.logLoadingState(
            "initial_impression", article, source, ArticleSourceIds.DEFAULT_SOURCE, true, false, null, enabled);
        if (enabled) {
          ArticleRepository store = ArticleRepository.getInstance();
          store.loadPairAndReport(article, null, source, ArticleSourceIds.DEFAULT_SOURCE, true, true);
        }
      }
    }
  }

  /**
   * Stamps the section key on the article and on its direct related articles, one level deep.
   */
  protected final void tagArticle(Article article) {
    article.setContentTag(section.key);
    List<Article> related = article.getRelatedArticles();
    if (related != null) {
      for (Article other : related) {
        other.setContentTag(section.key);
      }
    }
  }

  protected final void tagArticles(List<Article> articles) {
    for (Article article : articles) {
      tagArticle(article);
    }
  }

  /**
   * Removes cached leaf articles from the list in place; an article that has related ones is kept,
   * and its related list is pruned instead. Example: [A{B, C}, D] with B and D cached becomes
   * [A{C}]. The lists must support Iterator.remove.
   */
  protected final void dropCachedArticles(List<Article> articles) {
    LinkedHashMap<String, Article> cache =
        ArticleCache.getInstance().cacheFor(section.key);
    Iterator<Article> it = articles.iterator();
    while (it.hasNext()) {
      Article article = it.next();
      if (article.getRelatedArticles() != null && !article.getRelatedArticles().isEmpty()) {
        dropCachedArticles(article.getRelatedArticles());
      } else if (cache.containsKey(article.getNewsEntryId())) {
        it.remove();
      }
    }
  }

  /**
   * Prefetches the first thumbnail of at most the first three articles. An article with no
   * thumbnails is skipped but still uses up one of the three places.
   */
  protected static void prefetchImages(List<Article> articles) {
    int
        l =
        Math.min(articles.size(), 3);
    for (int k = 0; k < l; ++k) {
      Article article = articles.get(k);
      List<String> thumbs = article.getThumbnails();
      if (thumbs != null && thumbs.size() > 0) {
        String uri = thumbs.get(0);
        NewsFeedUtils.prefetchImage(uri);
      }
    }
  }
}
