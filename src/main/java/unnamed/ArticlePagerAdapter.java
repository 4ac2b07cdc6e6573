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

/**
 * Pager adapter with one page per article of a top-news section. Each page view is tagged with its
 * article, so this one click listener can find the article for any page.
 */
final class ArticlePagerAdapter extends PagerAdapter implements View.OnClickListener {
    final List<PagerItem> items = new ArrayList<>();
    private final ImpressionTracker content;
    private final int source;

    ArticlePagerAdapter(ImpressionTracker section, int source, boolean z) {
        this.content = section;
        this.source = source;
        // The section's source must be a TopNewsItem. Any other type throws ClassCastException
        // here.
        for (Article article : ((TopNewsItem) section.source).getItems()) {
            this.items.add(new PagerItem(article, z));
        }
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        PagerItem pagerItem = this.items.get(i);
        View inflate = from.inflate(R.layout.pager_item, viewGroup, false);
        ImageView imageView = (ImageView) ViewFinder.findView(inflate, R.id.thumbnail);
        AppInfo2.loadImage(imageView, AppInfo2.getThumbnailUrl(pagerItem.article.getThumbnails()), ImageOptions.DEFAULT);
        ((TextView) ViewFinder.findView(inflate, R.id.title)).setText(pagerItem.article.getTitle());
        ImageView imageView2 = (ImageView) ViewFinder.findView(inflate, R.id.source_icon);
        AppInfo2.loadImage(imageView2, pagerItem.article.getLogoUrl(), ImageOptions.DEFAULT);
        // padded is true when CarouselViewHolder sees more than one article. Only those pages get
        // the larger bottom padding under the source icon.
        if (pagerItem.padded) {
            View findView = ViewFinder.findView(inflate, R.id.source_icon_layout);
            findView.setPadding(findView.getPaddingLeft(), findView.getPaddingTop(), findView.getPaddingRight(), viewGroup.getResources().getDimensionPixelSize(R.dimen.carousel_large_padding));
        }
        // Kept so destroyItem and CarouselViewHolder.getViewAt can reach the live page. It is null
        // while the page is not instantiated.
        pagerItem.view = inflate;
        inflate.setTag(getItem(i));
        inflate.setOnClickListener(this);
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        View view = (View) obj;
        PagerItem pagerItem = this.items.get(i);
        // Images are cleared through pagerItem.view, so these calls must run before that reference
        // is set to null below.
        AppInfo2.clearImage((ImageView) ViewFinder.findView(pagerItem.view, R.id.thumbnail));
        AppInfo2.clearImage((ImageView) ViewFinder.findView(pagerItem.view, R.id.source_icon));
        pagerItem.view = null;
        view.setTag(null);
        viewGroup.removeView(view);
    }

    public final Article getItem(int i) {
        return this.items.get(i).article;
    }

    @Override
    public final void onClick(View view) {
        // The tag is the article set in instantiateItem. destroyItem resets it to null.
        Article article = (Article) view.getTag();
        NewsEventLogger.getInstance().logArticleClick(this.content, article, this.source);
        this.content.onClicked(article);
    }
}
