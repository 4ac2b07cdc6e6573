/*
 * Fills a horizontal list with article rows taken from the section's item source. getItemCount and
 * getArticle both cast the tracker's source to ItemSection and read its live item list, so the
 * count and the bound article come from the same list. onCreateViewHolder delegates to
 * createHolder, which subclasses can override. onBindViewHolder fills the title, pinned state,
 * thumbnails and source, adds the time unless the holder is compact, and tags the row with its
 * article so the holder's click handler can read it back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.dashboard.newsfeed.data.Article;
import android.support.v7.widget.RecyclerView;

class ArticleAdapter extends RecyclerView.Adapter {
   protected final ImpressionTracker section;
   protected int sectionIndex;
   /**
    * Passed to each new holder as its compact argument, so only holders created after enableImages
    * see it.
    */
   protected boolean showImages;

   public ArticleAdapter(ImpressionTracker section, int sectionIndex) {
      this.section = section;
      this.sectionIndex = sectionIndex;
   }

   public final void enableImages() {
      this.showImages = true;
   }

   public CardArticleViewHolder createHolder(ViewGroup parent) {
      // attachToRoot is false because the RecyclerView adds the row view itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(2130903092, parent, false);
      return new CardArticleViewHolder(view, this.section, this.sectionIndex, this.showImages);
   }
   public final int getItemCount() {
      return ((ItemSection)this.section.source).getItems().size();
   }

   public final Article getArticle(int index) {
      return (Article)((ItemSection)this.section.source).getItems().get(index);
   }

   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      CardArticleViewHolder articleHolder = (CardArticleViewHolder)holder;
      Article article = this.getArticle(position);
      articleHolder.title.setText(article.getTitle());
      articleHolder.setTitleActivated(article.isPinned());
      NewsFeedUtils.loadThumbnails(articleHolder.thumbnail, article.getThumbnails());
      articleHolder.source.setText(article.getSource());
      // A compact holder hid its timestamp at construction, so the time is not set.
      if(!articleHolder.compact) {
         NewsFeedUtils.setTime(articleHolder.timestamp, article.getTimestamp());
      }

      articleHolder.itemView.setOnClickListener(articleHolder);
      // Rows are recycled, so the tag is reset on every bind to keep it matching the article that
      // CardArticleViewHolder.onClick reads.
      articleHolder.itemView.setTag(article);
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return this.createHolder(parent);
   }
}
