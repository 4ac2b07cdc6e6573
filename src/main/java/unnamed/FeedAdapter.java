package unnamed;

import java.util.List;

/**
 * The start page's pager pages: the Speed dial page first, then one feed page per subscribed
 * category, in the category order, while the news feed is enabled. It follows the categories: a
 * subscribed category gets a page at the end, an unsubscribed one loses its page, a move moves the
 * page and a new category list rebuilds them.
 */
public class FeedAdapter extends FeedPagerAdapter implements CategoryChangeListener {
    final CategoryManager categoryManager = CategoryManager.getInstance();
    private final BaseBrowserActivity activity;
    private boolean enabled;

    public FeedAdapter(BaseBrowserActivity activity, boolean enabled) {
        super(activity.getLayoutInflater());
        this.activity = activity;
        this.enabled = enabled;
        categoryManager.listeners.add(this);
        reload();
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Rebuilds the pages from the current categories. */
    public final void reload() {
        for (FeedPagerPage page : pages) {
            page.setActive(false);
        }
        pages.clear();
        FeedPagerPage speedDial = createSpeedDialPage();
        if (speedDial != null) {
            pages.add(speedDial);
        }
        if (enabled) {
            for (NewsCategory category : CategoryManager.getCategories()) {
                if (isCategoryVisible(category)) {
                    pages.add(newPage(new FeedKey(category.getId()), category.getName()));
                }
            }
        }
        notifyDataSetChanged();
    }

    protected boolean isCategoryVisible(NewsCategory category) {
        return category.isSubscribed();
    }

    /** The Speed dial page that leads the pages, or null for none. */
    protected FeedPagerPage createSpeedDialPage() {
        return new SavedPagesTab(activity);
    }

    /** Moves the key's page from one category position to another; positions past the end go last. */
    public void moveCategory(FeedKey key, int from, int to) {
        int index = indexOf(key);
        if (index < 0 || from == to) {
            return;
        }
        FeedPagerPage page = pages.remove(index);
        int first = indexOf(FeedConfig.SPEED_DIALS) + 1; // the category pages follow the Speed dial page
        pages.add(Math.max(first, Math.min(to + first, pages.size())), page);
        notifyDataSetChanged();
    }

    private FeedPagerPage newPage(FeedKey key, String name) {
        return createPage(inflater, key, name, true, CategoryManager.isRemovable(key));
    }

    private int indexOf(FeedKey key) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getFeedKey().equals(key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void onFeedEvent(FeedKey key, String name) {
        if (enabled && indexOf(key) < 0) {
            pages.add(newPage(key, name));
            notifyDataSetChanged();
        }
    }

    @Override
    public final void onFeedRemoved(FeedKey key, String name) {
        int index = indexOf(key);
        if (index >= 0) {
            pages.remove(index).setActive(false);
            notifyDataSetChanged();
        }
    }

    @Override
    public final void onFeedProgress(FeedKey key, int from, int to) {
        moveCategory(key, from, to);
    }

    @Override
    public final void onFeedsUpdated(List<NewsCategory> categories) {
        reload();
    }
}
