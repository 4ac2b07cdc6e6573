package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

final class SlideLayoutManager extends LinearLayoutManager {
   final ArticleCardHolder owner;

   SlideLayoutManager(ArticleCardHolder owner) {
      super(owner.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
      this.owner = owner;
   }

   public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
      super.onLayoutChildren(recycler, state);
      // Visibility is rechecked after each layout pass unless the state is a pre-layout.
      if(!state.isPreLayout()) {
         this.owner.impressionTracker.checkVisibility();
      }

   }
}
