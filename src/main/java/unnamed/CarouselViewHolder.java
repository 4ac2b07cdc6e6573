/*
 * Card holder for a carousel of articles. bindSection builds an ArticlePagerAdapter over the
 * section's TopNewsItem, attaches the PageIndicator and swaps in fresh layout and page listeners
 * in place of those from any earlier bind. A PagerVisibilityTracker watches the pager and calls
 * back onItemVisible and onItemHidden, which forward each article to the bound section. getItemAt
 * and getViewAt let the tracker map page indices to articles and live views. The page listener and
 * onIdle ask the tracker to recheck.
 */
package unnamed;

import com.opera.android.R;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.opera.android.custom_views.PageIndicator;
import com.opera.android.dashboard.newsfeed.data.Article;

public final class CarouselViewHolder extends BaseCardHolder implements ItemVisibilityCallback {
    private ArticlePagerAdapter adapter;
    final VisibilityTracker<Article> tracker;
    private final View headerView;
    private final ViewPager pager;
    private final PageIndicator indicator;
    private CarouselLayoutListener layoutListener;
    private CarouselPageListener pageListener;

    public CarouselViewHolder(View view) {
        super(view);
        this.headerView = ViewFinder.findView(view, R.id.carousel_header_layout);
        this.pager = (ViewPager) ViewFinder.findView(view, R.id.viewPager);
        this.indicator = (PageIndicator) ViewFinder.findView(view, R.id.page_indicator);
        // The tracker reads pages through this holder's getItemAt and getViewAt.
        this.tracker = new PagerVisibilityTracker<>(this.pager, this);
    }

    @Override
    public final void bindSection(ImpressionTracker sectionBinder) {
        super.bindSection(sectionBinder);
        // Example: 3 articles make multiple true, so the indicator is shown and every page gets
        // the larger icon padding; 1 article hides the indicator and leaves the padding unchanged.
        boolean multiple = ((TopNewsItem) sectionBinder.source).getItems().size() > 1;
        // The adapter position is passed as the adapter's source value, which it sends with each
        // article click log.
        this.adapter = new ArticlePagerAdapter(sectionBinder, getAdapterPosition(), multiple);
        this.pager.setAdapter(this.adapter);
        // Attach the page indicator to the pager
        this.indicator.viewPager = this.pager;
        // Removing before adding keeps the indicator registered only once when the same pager is
        // bound again.
        this.indicator.viewPager.removeOnPageChangeListener(this.indicator);
        this.indicator.viewPager.addOnPageChangeListener(this.indicator);
        this.pager.getAdapter().registerDataSetObserver(new PageIndicatorObserver(this.indicator));
        // Syncs the indicator with the pager's current page right after the new adapter is set.
        this.indicator.currentPage = this.pager.getCurrentItem();
        this.indicator.requestLayout();
        if (!multiple) {
            this.indicator.setVisibility(View.GONE);
        } else {
            this.indicator.setVisibility(View.VISIBLE);
        }
        // Both listeners are always created together, so a non-null layoutListener means both from
        // the previous bind are still attached.
        if (this.layoutListener != null) {
            this.pager.removeOnLayoutChangeListener(this.layoutListener);
            this.pager.removeOnPageChangeListener(this.pageListener);
        }
        this.layoutListener = new CarouselLayoutListener(this);
        this.pageListener = new CarouselPageListener(this);
        this.pager.addOnLayoutChangeListener(this.layoutListener);
        this.pager.addOnPageChangeListener(this.pageListener);
        this.headerView.setOnClickListener(new CarouselHeaderClickListener(this, FeedConfig.CAROUSEL_FEED, sectionBinder));
    }

    @Override
    public final void onItemVisible(Object item, int position) {
        Article article = (Article) item;
        // position is the page index supplied by the tracker.
        this.section.onViewed(article, position);
    }

    @Override
    public final void onItemHidden(Object item) {
        Article article = (Article) item;
        this.section.onHidden(article);
    }

    @Override
    public final void onIdle() {
        super.onIdle();
        this.tracker.checkVisibility();
    }

    @Override
    public final Object getItemAt(int i) {
        // Yields null before the first bind or for an index outside 0..count-1, instead of
        // throwing.
        return (this.adapter == null || i < 0 || i >= this.adapter.getCount()) ? null : this.adapter.getItem(i);
    }

    @Override
    public final View getViewAt(int i) {
        // The view is null for pages the pager has not instantiated.
        return (this.adapter == null || i < 0 || i >= this.adapter.getCount()) ? null : this.adapter.items.get(i).view;
    }
}
