package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

final class SlideLayoutManager extends LinearLayoutManager {
   final ArticleCardHolder owner;

   SlideLayoutManager(ArticleCardHolder owner) {
      super(0);
      this.owner = owner;
   }

   public final void c(RecyclerView.Recycler recycler, RecyclerView.State state) {
      super.c(recycler, state);
      // Visibility is rechecked after each layout pass unless state.g is set.
      if(!state.g) {
         this.owner.impressionTracker.checkVisibility();
      }

   }
}
