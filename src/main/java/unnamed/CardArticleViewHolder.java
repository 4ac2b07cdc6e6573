package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.dashboard.newsfeed.data.Article;
import android.support.v7.widget.RecyclerView;

/**
 * One article row in a horizontal card list. On click it reads the article from the row's tag,
 * logs the click, tells the section, and marks the title activated, the same state the adapter
 * sets for pinned articles. The adapter's bind must have set the tag before a click arrives.
 */
public final class CardArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   final TextView timestamp;
   boolean compact;
   /**
    * Set once at construction from the adapter's section index rather than the row's position, so
    * every row of one adapter logs the same value.
    */
   private int itemPosition;
   final TextView source;
   final TextView title;
   final ImageView thumbnail;
   private final ImpressionTracker section;

   public CardArticleViewHolder(View view, ImpressionTracker section, int itemPosition, boolean compact) {
      super(view);
      this.section = section;
      this.title = (TextView)view.findViewById(2131493019);
      this.thumbnail = (ImageView)view.findViewById(2131493015);
      this.timestamp = (TextView)view.findViewById(2131493143);
      this.source = (TextView)view.findViewById(2131493144);
      this.itemPosition = itemPosition;
      this.compact = compact;
      // A compact holder never shows its timestamp.
      if(this.compact) {
         this.timestamp.setVisibility(View.GONE);
      }

   }

   /**
    * Each bind resets this from the article's pinned flag, so a click's activation lasts until the
    * row is rebound.
    */
   final void setTitleActivated(boolean state) {
      this.title.setActivated(state);
   }

   public final void onClick(View v) {
      Article article = (Article)v.getTag();
      NewsEventLogger.getInstance().logArticleClick(this.section, article, this.itemPosition);
      this.section.onClicked(article);
      this.setTitleActivated(true);
   }
}
