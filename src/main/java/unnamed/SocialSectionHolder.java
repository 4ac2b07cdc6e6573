package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

public final class SocialSectionHolder extends HorizontalListHolder {
   public SocialSectionHolder(View view) {
      super(view);
      this.initViews();
   }

   protected final agm createLayoutManager() {
      return new LinearLayoutManager(1);
   }

   public final void bindSection(ImpressionTracker section) {
      super.bindSection(section);
      ((HorizontalListHolder)this).listView.a(new SocialSourceAdapter(section));
   }
}
