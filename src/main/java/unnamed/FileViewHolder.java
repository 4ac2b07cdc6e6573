package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

/**
 * Row for one download entry: caches its name, icon and details views, and on click posts the
 * tagged entry in a ModelHolder and logs the click with the section index.
 */
public final class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   final TextView detailsView;
   final ImageView iconView;
   final TextView nameView;
   private ImpressionTracker section;
   private int sectionIndex;

   public FileViewHolder(View view, ImpressionTracker section, int sectionIndex) {
      super(view);
      this.section = section;
      this.nameView = (TextView)view.findViewById(2131493019);
      this.iconView = (ImageView)view.findViewById(2131493015);
      this.detailsView = (TextView)view.findViewById(2131493464);
      this.sectionIndex = sectionIndex;
   }

   public final void onClick(View view) {
      DownloadEntry file = (DownloadEntry)view.getTag();
      // A row without a tag posts nothing, but the click is still logged.
      if(file != null) {
         EventBus.post(new ModelHolder(file));
      }

      NewsEventLogger.getInstance().logClick(this.section, this.sectionIndex);
   }
}
