package unnamed;

import android.view.View;

/**
 * Header click handler for a hot-topic card: posts a ClickEvent with the topic key and the group's
 * title, then logs a more-click using the holder's adapter position at click time.
 */
final class BuzzwordClickListener implements View.OnClickListener {
   final BuzzwordCardHolder owner;
   final FeedKey buzzword;
   final HotTopicArticleItem section;
   final ImpressionTracker item;

   BuzzwordClickListener(BuzzwordCardHolder owner, FeedKey buzzword, HotTopicArticleItem section, ImpressionTracker item) {
      this.owner = owner;
      this.buzzword = buzzword;
      this.section = section;
      this.item = item;
   }

   public final void onClick(View view) {
      EventBus.post(new ClickEvent(this.buzzword, this.section.getTitle()));
      NewsEventLogger.getInstance().logMoreClick(this.item, this.owner.getAdapterPosition());
   }
}
