/*
 * Enumerates where the opening of a tab came from; TabControllerListener skips the open transition
 * for External, and default tabs use TabUI.
 */
package unnamed;

public enum TabOpenSource {
    Typed,
    SearchQuery,
    History,
    SavedPage,
    Link,
    News,
    NewsNotification,
    Favorite,
    Bookmark,
    SyncedFavorite,
    SyncedTab,
    External,
    Reload,
    JavaScript,
    Dashboard,
    TabUI,
    ReadingList,
    GlobalSearch,
    RelatedArticle,
    HomeFeed,
    ChannelFeed,
    HotTopicArticle,
    TrendingArticle,
    HeadlineArticle,
    CategoryArticles,
    TopNews,
    Translate,
    Message,
    VideoDetail
}
