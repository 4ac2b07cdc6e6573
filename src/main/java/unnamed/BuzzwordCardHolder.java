package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;
import android.support.v4.content.ContextCompat;

/**
 * Article card for a hot-topic group. After the base binding it gives the title a tinted icon,
 * wires the header to open the topic's feed, and shows the header only for large enough groups.
 * The section source must be a HotTopicArticleItem or the cast fails.
 */
public final class BuzzwordCardHolder extends ArticleCardHolder {
   public BuzzwordCardHolder(View view) {
      super(view);
   }

   public final void bindSection(ImpressionTracker section) {
      super.bindSection(section);
      Drawable icon = ContextCompat.getDrawable(this.itemView.getContext(), 2130837965);
      // The icon is tinted with a color resource before it is handed to the title view.
      this.titleView.setDrawables(null, DrawableUtils.tintDrawableColor(icon, AppServices.getContext().getResources().getColor(2131558524)), true);
      HotTopicArticleItem item = (HotTopicArticleItem)section.source;
      // The key pairs the BUZZWORD kind with the article's hot topic id and travels with the
      // header click.
      FeedKey key = new FeedKey(FeedKind.BUZZWORD, item.article.getHotTopicId());
      this.headerContainer.setOnClickListener(new BuzzwordClickListener(this, key, item, section));
      List<Article> articles = item.getItems();
      // the header only leads somewhere when there are at least 8 articles
      boolean visible = true;
      // Example: 7 articles hide the header, 8 show it.
      if(articles == null || articles.size() < 8) {
         visible = false;
      }

      // A null list also hides the header.
      this.headerContainer.setVisibility(visible? View.VISIBLE : View.GONE);
   }
}
