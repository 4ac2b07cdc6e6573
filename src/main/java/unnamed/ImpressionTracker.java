/*
 * Per-card record of what the user saw and for how long, reported to the source's section.
 * onViewed logs a "seen" event once per article id and stores a System.nanoTime() start time for
 * each item; onHidden turns that start time into elapsed milliseconds for section.onItemAt, and
 * onRemoved reports the same and then drops the entry. Section reporting runs only when
 * source.getSection() is non-null, and these methods need a non-null source.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class ImpressionTracker {
    public final FeedItemBase source;
    final FetchParams params;
    public final int kind;
    /**
     * kind and position come from the builder's view type and view id; ViewSpec.build passes its
     * layout as the view id.
     */
    final int position;
    public final Map<Object, Long> viewTimes;
    public long timeStamp;
    public boolean hidden;
    public boolean playbackReported;
    boolean attached;
    public CardKeepPolicy listener;
    public boolean visible;
    public boolean paused;
    /**
     * Article ids already logged as seen; the set only grows, so each id is logged once per
     * tracker.
     */
    private final Set<String> seenIds;

    ImpressionTracker(int viewType,
                      int viewId,
                      FetchParams fetchParams,
                      FeedItemBase feedItemBase) {
        kind = viewType;
        position = viewId;
        params = fetchParams;
        source = feedItemBase;
        viewTimes = new HashMap();
        seenIds = new HashSet();
    }

    public static ImpressionTracker forSource(BaseFeedProvider section) {
        return new ImpressionTracker(-1, 0, null, new FooterTitleSection(section));
    }

    public static ImpressionTracker forArticleId(BaseFeedProvider section,
                                                 String articleId) {
        // forArticleId and forArticle both build a bare Article that holds only the news entry id.
        final Article article = new Article();
        article.setNewsEntryId(articleId);
        return new ImpressionTracker(-1, 0, null, new ArticleWrapper(section, article));
    }

    public static ImpressionTracker forArticle(BaseFeedProvider section,
                                               Article source) {
        final Article article = new Article();
        article.setNewsEntryId(source.getNewsEntryId());
        return new ImpressionTracker(-1, 0, null, new UrlArticleItem(section, article));
    }

    public final void onViewed(Object item, int indexForProvider) {
        final BaseFeedProvider section = source.getSection();
        if (item instanceof Article) {
            final String articleId = ((Article) item).getNewsEntryId();
            if (!seenIds.contains(articleId)) {
                NewsEventLogger.getInstance()
                        .logArticleEvent((Article) item, this, indexForProvider, "seen", -1L);
                seenIds.add(articleId);
            }
        }
        if (section != null) {
            section.onItem(source, item);
            // Overwritten on every view, so a later onHidden measures from the most recent
            // onViewed.
            viewTimes.put(item, System.nanoTime());
        }
    }

    public final void onHidden(Object item) {
        final BaseFeedProvider section = source.getSection();
        if (section != null) {
            Long surfaceTimestamp = viewTimes.get(item);
            if (surfaceTimestamp != null) {
                // Example: a stored 1,000,000,000 ns and a current 3,500,000,000 ns give
                // 2,500,000,000 ns, reported as 2500 ms. The entry stays, so a second onHidden
                // without a new onViewed measures from the same start.
                surfaceTimestamp = System.nanoTime() - surfaceTimestamp;
                section.onItemAt(source, item, TimeUnit.NANOSECONDS.toMillis(surfaceTimestamp));
            }
        }
    }

    public final void onRemoved(Object item) {
        onHidden(item);
        viewTimes.remove(item);
    }

    public final void onClicked(Object item) {
        final BaseFeedProvider section = source.getSection();
        if (section != null) {
            section.onUpdate(source, item);
        }
    }

    public final boolean isSameSource(ImpressionTracker other) {
        FeedItemBase otherSource = other.source;
        // When the other source is a UrlArticleItem, its isSameItem decides; otherwise this
        // source's isSameItem does.
        return otherSource instanceof UrlArticleItem ?
            otherSource.isSameItem(source) :
            source.isSameItem(otherSource);
    }
}
