package unnamed;

import android.view.View;

/**
 * Article card for a category: a highlighted item gets a visible header that posts its feed key
 * and title on click, while other items hide the header. The source must be a CategoryArticleItem.
 */
public final class LinkCardHolder extends ArticleCardHolder {
   public LinkCardHolder(View view) {
      super(view);
   }

   public final void bindSection(ImpressionTracker section) {
      super.bindSection(section);
      CategoryArticleItem item = (CategoryArticleItem)section.source;
      if(item.highlighted) {
         FeedKey key = item.feedKey;
         String url = item.getTitle();
         this.headerContainer.setOnClickListener(new LinkClickListener(this, key, url, section));
         this.headerContainer.setVisibility(View.VISIBLE);
      } else {
         this.headerContainer.setVisibility(View.GONE);
      }

   }
}
