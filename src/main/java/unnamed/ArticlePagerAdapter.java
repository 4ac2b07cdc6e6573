/*
 * Turns the articles of a section's TopNewsItem into ViewPager pages, with one PagerItem per
 * article. instantiateItem inflates a page, loads its thumbnail and source logo, and tags the page
 * with its Article. It also stores the page view in the PagerItem, so destroyItem can clear the
 * images and CarouselViewHolder can reach the view by index. A click on a page reads the Article
 * back from the tag, logs it with the stored source value and hands it to the ImpressionTracker.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.ArrayList;
import java.util.List;
import android.support.v4.view.PagerAdapter;

final class ArticlePagerAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * Package-visible so CarouselViewHolder can read each page's live view; list index equals
     * pager position.
     */
    final List<PagerItem> items = new ArrayList<>();
    private final ImpressionTracker content;
    private final int source;

    ArticlePagerAdapter(ImpressionTracker section, int source, boolean padded) {
        this.content = section;
        this.source = source;
        // section.source must be a TopNewsItem; any other type throws ClassCastException here.
        for (Article article : ((TopNewsItem) section.source).getItems()) {
            this.items.add(new PagerItem(article, padded));
        }
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are identified by their own root view, because instantiateItem returns the page
        // itself as the key object.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        PagerItem pagerItem = this.items.get(position);
        View page = inflater.inflate(R.layout.pager_item, container, false);
        ImageView thumbnail = (ImageView) ViewFinder.findView(page, R.id.thumbnail);
        NewsFeedUtils.loadImage(thumbnail, NewsFeedUtils.getThumbnailUrl(pagerItem.article.getThumbnails()), ImageOptions.DEFAULT);
        ((TextView) ViewFinder.findView(page, R.id.title)).setText(pagerItem.article.getTitle());
        ImageView sourceIcon = (ImageView) ViewFinder.findView(page, R.id.source_icon);
        NewsFeedUtils.loadImage(sourceIcon, pagerItem.article.getLogoUrl(), ImageOptions.DEFAULT);
        // CarouselViewHolder sets padded to true for every item when the section holds more than
        // one article. The icon row's bottom padding is then replaced with carousel_large_padding,
        // and its other three sides are kept.
        if (pagerItem.padded) {
            View iconLayout = ViewFinder.findView(page, R.id.source_icon_layout);
            iconLayout.setPadding(iconLayout.getPaddingLeft(), iconLayout.getPaddingTop(), iconLayout.getPaddingRight(), container.getResources().getDimensionPixelSize(R.dimen.carousel_large_padding));
        }
        // Stored so destroyItem and getViewAt can reach the live page; it is null whenever the
        // page is not instantiated.
        pagerItem.view = page;
        // onClick depends on this tag to find the article for the tapped page.
        page.setTag(getItem(position));
        page.setOnClickListener(this);
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        PagerItem pagerItem = this.items.get(position);
        // Uses the view stored in the PagerItem, which is the same page that arrives here as
        // object.
        NewsFeedUtils.clearImage((ImageView) ViewFinder.findView(pagerItem.view, R.id.thumbnail));
        NewsFeedUtils.clearImage((ImageView) ViewFinder.findView(pagerItem.view, R.id.source_icon));
        pagerItem.view = null;
        // Clearing the tag drops the page's reference to the Article once the page leaves the
        // pager.
        view.setTag(null);
        container.removeView(view);
    }

    public final Article getItem(int position) {
        return this.items.get(position).article;
    }

    @Override
    public final void onClick(View view) {
        Article article = (Article) view.getTag();
        NewsEventLogger.getInstance().logArticleClick(this.content, article, this.source);
        this.content.onClicked(article);
    }
}
