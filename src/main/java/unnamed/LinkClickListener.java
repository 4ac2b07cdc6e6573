package unnamed;

import android.view.View;

final class LinkClickListener implements View.OnClickListener {
   final LinkCardHolder owner;
   final FeedKey link;
   final String url;
   final ImpressionTracker item;

   LinkClickListener(LinkCardHolder owner, FeedKey link, String url, ImpressionTracker item) {
      this.owner = owner;
      this.link = link;
      this.url = url;
      this.item = item;
   }

   /**
    * Posts the feed key with the title captured at bind time, then logs the click.
    */
   public final void onClick(View view) {
      EventBus.post(new ClickEvent(this.link, this.url));
      NewsEventLogger.getInstance().logMoreClick(this.item, this.owner.getSectionIndex());
   }
}
