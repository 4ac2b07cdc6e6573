/*
 * Builds the list of feed providers for each kind of feed key, mixing the base factory's providers
 * with the social, source and article providers defined here. The order of the returned list
 * follows the add calls. It also supplies both item factories and makes the article feed a
 * WideArticleFeed.
 */
package unnamed;

import com.opera.android.OperaApplication;

import java.util.ArrayList;
import java.util.List;

public final class FeedFactory extends FeedProviderFactory {
    public static FeedFactory instance;

    public FeedFactory(OperaApplication application) {
        super(application);
    }

    @Override
    protected final void createItemFactory() {
        this.itemFactory = new TopNewsSpecFactory();
    }

    @Override
    protected final void createExtendedFactory() {
        this.extendedItemFactory = new MultiImageSpecFactory();
    }

    @Override
    protected final ArticleFeed createArticleFeed(FeedKey feedKey) {
        return new WideArticleFeed(feedKey);
    }

    @Override
    public final List<BaseFeedProvider> createProviders(FeedKey feedKey) {
        List feeds = new ArrayList();
        // The base providers are built for every key, although only the main and default cases add
        // them.
        List baseSections = super.createProviders(feedKey);
        // Main feed: a preload provider goes ahead of the base providers. Recommend and both
        // social kinds: a social feed, then an article feed, without the base providers. Circle:
        // dashboard, all-sources and recommend-sources providers come before the social and
        // article feeds. Any other kind gets only the base providers.
        switch (feedKey.type) {
            case MAIN_FEED:
                feeds.add(new PreloadFeedProvider(feedKey));
                feeds.addAll(baseSections);
                break;
            case RECOMMEND:
            case SOCIAL_TOP:
            case SOCIAL_LATEST:
                feeds.add(createSocialFeed(feedKey, ArticleRepository.getInstance()));
                feeds.add(createArticleFeed(feedKey));
                break;
            case CIRCLE:
                feeds.add(new DashboardFeedProvider(feedKey));
                feeds.add(new AllFeedSource(feedKey));
                feeds.add(new RecommendFeedSource(feedKey));
                feeds.add(createSocialFeed(feedKey, ArticleRepository.getInstance()));
                feeds.add(createArticleFeed(feedKey));
                break;
            default:
                feeds.addAll(baseSections);
                break;
        }
        return feeds;
    }

    private SocialFeed createSocialFeed(FeedKey feedKey, ArticleRepository repository) {
        // Uses the default page size and the item factory the base class selects for this key.
        return new SocialFeed(feedKey, repository, FeedPageSize.DEFAULT, selectFactory(feedKey));
    }
}
