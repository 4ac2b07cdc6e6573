/*
 * Builds, for each FeedKey section, the ordered list of feed providers that fill it, through a
 * lazily created singleton. A switch on the section type picks the content providers; the main
 * feed gets the saved, deferred, social, trending, paged, shared, article and idle providers in a
 * fixed order. Afterwards, on Android 5.0 and later, a FeedSectionLoader for placement slots is
 * appended last for main feed, BUZZWORD and TOPIC sections. Its slots are sized from how many item
 * views fit on screen, and it is backed by a FeedManager cached per page group in the
 * FeedRegistry.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.opera.android.OperaApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeedProviderFactory {
    private final OperaApplication application;
    private final FeedRegistry registry;
    protected ItemFactory itemFactory;
    protected ItemFactory extendedItemFactory;
    /**
     * Set by the first getInstance call and kept afterwards.
     */
    private static FeedProviderFactory instance;

    /**
     * Both item factories are built here, so selectFactory can rely on them; subclasses can
     * override the two create methods to supply others.
     */
    protected FeedProviderFactory(final OperaApplication application) {
        this.application = application;
        this.registry = new FeedRegistry(AppServices.getContext());
        this.createItemFactory();
        this.createExtendedFactory();
    }

    protected void createItemFactory() {
        // A session id of 1 selects NormalArticleSpecFactory; any other id selects
        // DefaultItemFactory.
        this.itemFactory = SessionId.getSessionId() == 1 ? new NormalArticleSpecFactory() : new DefaultItemFactory();
    }

    protected void createExtendedFactory() {
        this.extendedItemFactory = new ExtendedItemFactory();
    }

    /**
     * Only the first call's application is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static FeedProviderFactory getInstance(final OperaApplication application) {
        if (FeedProviderFactory.instance == null) {
            FeedProviderFactory.instance = new FeedProviderFactory(application);
        }
        return FeedProviderFactory.instance;
    }

    public List<BaseFeedProvider> createProviders(FeedKey section) {
        List<BaseFeedProvider> providers = new ArrayList<BaseFeedProvider>();
        // Every case adds at least one provider, so the returned list is never empty.
        switch (section.type) {
            case MAIN_FEED: {
                providers.add(new SavedArticlesProvider(this.application.getScopeManager().downloads, section));
                providers.add(new DeferredFeedProvider(this.application, section));
                providers.add(new TwitterFriendProvider(section));
                providers.add(new TrendingArticlesProvider(section));
                // This paged source is built from FeedConfig.mainFeed rather than the section key,
                // and passes true as its last flag, as BUZZWORD and the default case do.
                providers.add(new PagedFeedSource(FeedConfig.mainFeed, ArticleRepository.getInstance(), FeedPageSize.mainFeed, this.selectFactory(section), true));
                providers.add(new SharedArticleProvider(section, this.itemFactory));
                providers.add(this.createArticleFeed(section));
                providers.add(new IdleClearFeed(section, this.itemFactory));
                break;
            }
            case FRIENDS_OF_FRIENDS: {
                // With the TWITTER account signed in, the section gets a paged source and an
                // article feed from the friendsOfFriends config; otherwise it gets a single
                // FriendsOfFriendsProvider card.
                if (AppServices.getAccountManager().getProvider(AccountType.TWITTER).isSignedIn()) {
                    providers.add(new PagedFeedSource(section, ArticleRepository.getInstance(), FeedPageSize.friendsOfFriends, this.selectFactory(section), false));
                    providers.add(new ArticleFeed(FeedConfig.friendsOfFriends));
                    break;
                }
                providers.add(new FriendsOfFriendsProvider(section));
                break;
            }
            case BUZZWORD: {
                providers.add(new PagedFeedSource(section, ArticleRepository.getInstance(), FeedPageSize.buzzword, this.selectFactory(section), true));
                break;
            }
            case TOP_NEWS: {
                // Only REFRESH loads are given a merger, replaceMerger; the map is passed as the
                // extra constructor argument, with the flag false.
                Map<FeedLoadType, ArticleMerger> mergers = new LinkedHashMap<FeedLoadType, ArticleMerger>();
                mergers.put(FeedLoadType.REFRESH, ArticleStore.replaceMerger);
                providers.add(new PagedFeedSource(section, ArticleRepository.getInstance(), FeedPageSize.topNews, this.selectFactory(section), false, mergers));
                break;
            }
            default: {
                providers.add(new PagedFeedSource(section, ArticleRepository.getInstance(), FeedPageSize.topNews, this.selectFactory(section), true));
                providers.add(this.createArticleFeed(section));
                break;
            }
        }
        // Placement slots are only added to the main feed and category feeds.
        boolean compact = AppServices.getSettings().isClassic();
        registry.context.getApplicationContext();
        FeedSectionLoader placementProvider;
        // No placement provider is added on devices before Android 5.0, when the section type maps
        // to no group, or when the layout is disabled.
        if (LegacyDeviceCheck.isPreLollipop()) {
            placementProvider = null;
        } else {
            FeedPageType group;
            // MAIN_FEED maps to MainFeeds, while BUZZWORD and TOPIC share the Category group.
            switch (section.type) {
                case MAIN_FEED:
                    group = FeedPageType.MainFeeds;
                    break;
                case BUZZWORD:
                case TOPIC:
                    group = FeedPageType.Category;
                    break;
                default:
                    group = null;
                    break;
            }
            if (group == null) {
                placementProvider = null;
            } else {
                Context context = registry.context;
                Map<Integer, FeedType> slots = new HashMap<Integer, FeedType>();
                Resources resources = context.getResources();
                LayoutConfig layout;
                switch (group) {
                    case MainFeeds: {
                        // The count of fitting items, measured on one of two layouts chosen by
                        // session id and the compact setting, is raised to at least 4. Example: if
                        // 3 views fit, max is 4, the big slot sits at 0 and the small one at 4,
                        // and LayoutConfig gets 4 and 8.
                        int max = Math.max(4,
                                LayoutConfig.countFittingItems(resources,
                                SessionId.getSessionId() == 1 ? LayoutInflater.from(context).inflate(2130903091, null)
                                : LayoutInflater.from(context).inflate(2130903090, null), compact));
                        slots.put(0, FeedType.MAIN_FEEDS_BIG);
                        slots.put(max, FeedType.MAIN_FEEDS_SMALL);
                        layout = new LayoutConfig(max, max << 1, slots);
                        break;
                    }
                    case Category: {
                        // Category pages use a floor of 6 and one CATEGORY slot at 0, passing max
                        // for both sizes; for example, 9 fitting views give LayoutConfig(9, 9,
                        // slots).
                        int max = Math.max(6, LayoutConfig.countFittingItems(resources, LayoutInflater.from(context).inflate(2130903455, null), compact));
                        slots.put(0, FeedType.CATEGORY);
                        layout = new LayoutConfig(max, max, slots);
                        break;
                    }
                    default:
                        layout = new LayoutConfig(0, 0, slots);
                        break;
                }
                if (!layout.isValid()) {
                    placementProvider = null;
                } else {
                    // One FeedManager per page group is created on first use and stored in
                    // sourcesByKind, so later sections of the same group, such as several TOPIC
                    // sections, share that loader.
                    FeedManager loader = registry.sourcesByKind.get(group);
                    if (loader == null) {
                        loader = new FeedManager(registry.context, registry.legacyCheck);
                        registry.sourcesByKind.put(group, loader);
                    }
                    placementProvider = new FeedSectionLoader(section, layout, loader);
                }
            }
        }
        if (placementProvider != null) {
            providers.add(placementProvider);
        }
        return providers;
    }

    /**
     * Sections whose type has the compact flag get the extended factory; all others share
     * itemFactory.
     */
    protected final ItemFactory selectFactory(FeedKey section) {
        return section.type.compact ? this.extendedItemFactory : this.itemFactory;
    }

    /**
     * Hook that subclasses can override to supply a different ArticleFeed; used by the main feed
     * and default cases.
     */
    protected ArticleFeed createArticleFeed(FeedKey section) {
        return new ArticleFeed(section);
    }
}
