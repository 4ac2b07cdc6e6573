/*
 * Defines integer ids for where an article was opened from. It maps a page type, plus the source
 * id for External pages, to a fixed page name string.
 */
package unnamed;

public final class ArticleSourceIds {
    public static final int DEFAULT_SOURCE = 1;
    public static final int PUSHED_SOURCE = 2;
    public static final int GUIDE_SOURCE = 3;

    private final static int[] SOURCE_VALUES = {
            DEFAULT_SOURCE, PUSHED_SOURCE, GUIDE_SOURCE
    };

    protected ArticleSourceIds() {
    }

    /**
     * Returns a copy so callers cannot change the shared array.
     */
    public static int[] getValues() {
        return SOURCE_VALUES.clone();
    }

    /**
     * Uses DEFAULT_SOURCE, so External maps to "news_bar".
     */
    public static String getPageName(TabOpenSource pageType) {
        return getPageNameFor(pageType, DEFAULT_SOURCE);
    }

    public static String getPageNameFor(TabOpenSource pageType, int sourceId) {
        String pageName;
        switch (pageType) {
            case External:
                // Only External looks at the source id: PUSHED_SOURCE gives "pushed" and any other
                // id gives "news_bar".
                pageName = sourceId == ArticleSourceIds.PUSHED_SOURCE ? "pushed" : "news_bar";
                break;

            case ChannelFeed:
                pageName = "channel_feed";
                break;

            case HotTopicArticle:
                pageName = "hot_topic";
                break;

            case HeadlineArticle:
                pageName = "headline";
                break;

            case TrendingArticle:
                pageName = "trending";
                break;

            case RelatedArticle:
                pageName = "related";
                break;

            case VideoDetail:
                pageName = "video_detail";
                break;

            case CategoryArticles:
                pageName = "category_articles";
                break;

            // Any other page type falls back to "home_feed". A null pageType throws
            // NullPointerException at the switch.
            default:
                pageName = "home_feed";
        }
        return pageName;
    }
}
