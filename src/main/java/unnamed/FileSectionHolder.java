package unnamed;

import android.view.View;

/**
 * Horizontal card listing download entries. A tap on the card itself posts a ModelHolder with no
 * entry and logs a more-click, while row taps are handled by FileViewHolder.
 */
public final class FileSectionHolder extends HorizontalListHolder implements View.OnClickListener {
   public FileSectionHolder(View view) {
      super(view);
   }

   public final void bindSection(ImpressionTracker section) {
      super.bindSection(section);
      ((HorizontalListHolder)this).listView.setAdapter(new FileListAdapter(section, this.getSectionIndex()));
      this.itemView.setOnClickListener(this);
   }

   public final void onClick(View view) {
      EventBus.post(new ModelHolder(null));
      NewsEventLogger.getInstance().logMoreClick(this.section, this.getSectionIndex());
   }
}
