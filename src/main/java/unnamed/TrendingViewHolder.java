/*
 * Article card for trending items. After the base binding, it sets a placeholder icon on the title
 * and makes the whole card post a ClickEvent for a TRENDING FeedKey built from the article's more
 * id. The bound section's source must be a TrendingArticleItem.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;

public final class TrendingViewHolder extends ArticleCardHolder {
    public TrendingViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindSection(ImpressionTracker sectionBinder) {
        super.bindSection(sectionBinder);
        this.titleView.setDrawables(null, ResourceDrawables.getDrawable(this.itemView.getContext(), R.drawable.placeholder_icon), true);
        TrendingArticleItem trendingArticleItem = (TrendingArticleItem) sectionBinder.source;
        // A new listener on each bind replaces the previous one, so a click always uses the
        // currently bound item.
        this.itemView.setOnClickListener(new TrendingClickListener(this, new FeedKey(FeedKind.TRENDING, trendingArticleItem.article.getMoreId()), trendingArticleItem, sectionBinder));
    }
}
