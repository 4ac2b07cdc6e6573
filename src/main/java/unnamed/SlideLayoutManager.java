package unnamed;

import android.support.v7.widget.LinearLayoutManager;

final class SlideLayoutManager extends LinearLayoutManager {
   final ArticleCardHolder owner;

   SlideLayoutManager(ArticleCardHolder owner) {
      super(0);
      this.owner = owner;
   }

   public final void c(ags recycler, agx state) {
      super.c(recycler, state);
      // Visibility is rechecked after each layout pass unless state.g is set.
      if(!state.g) {
         this.owner.impressionTracker.checkVisibility();
      }

   }
}
