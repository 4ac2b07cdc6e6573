package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.support.v7.widget.RecyclerView;

/**
 * Card that lists social sources vertically: it removes the inherited decoration, supplies a
 * vertical layout manager, and gives each bound section a new SocialSourceAdapter.
 */
public final class SocialSectionHolder extends HorizontalListHolder {
   public SocialSectionHolder(View view) {
      super(view);
      this.detachDecoration();
   }

   protected final RecyclerView.LayoutManager createLayoutManager() {
      return new LinearLayoutManager(itemView.getContext(), 1, false);
   }

   public final void bindSection(ImpressionTracker section) {
      super.bindSection(section);
      ((HorizontalListHolder)this).listView.setAdapter(new SocialSourceAdapter(section));
   }
}
