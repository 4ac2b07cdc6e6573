package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Rechecks impressions when the list scrolls with positive dx; scrolls with zero or negative dx
 * skip the check.
 */
final class SlideScrollListener extends RecyclerView.OnScrollListener {
   final ArticleCardHolder owner;

   SlideScrollListener(ArticleCardHolder owner) {
      this.owner = owner;
   }

   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      if(dx > 0) {
         this.owner.impressionTracker.checkVisibility();
      }

   }
}
