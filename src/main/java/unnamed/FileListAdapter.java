package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;

/**
 * Lists download entries from the section's item source as file rows. Each bind sets name and
 * details, picks an icon by MIME type, and tags the row with its entry for FileViewHolder's click
 * handler. Package files use a cached icon when present; otherwise a placeholder shows and a
 * ThumbnailLoadTask loads the real icon, caches it and applies it only if the row still shows that
 * file.
 */
final class FileListAdapter extends RecyclerView.Adapter {
   private ImpressionTracker section;
   private int sectionIndex;

   FileListAdapter(ImpressionTracker section, int sectionIndex) {
      this.section = section;
      this.sectionIndex = sectionIndex;
   }

   public final int getItemCount() {
      return ((ItemSection)this.section.source).getItems().size();
   }

   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(2130903207, parent, false);
      return new FileViewHolder(view, this.section, this.sectionIndex);
   }

   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      FileViewHolder fileViewHolder = (FileViewHolder)holder;
      DownloadEntry file = (DownloadEntry)((ItemSection)this.section.source).getItems().get(position);
      fileViewHolder.nameView.setText(file.getDisplayName());
      ImageView iconView = fileViewHolder.iconView;
      // Precondition: the MIME type must not be null, since the branches after the package check
      // call startsWith on it.
      String type = BrowserDownloadManager.getMimeType(file);
      Drawable icon;
      Resources res = fileViewHolder.itemView.getContext().getResources();
      if ("application/vnd.android.package-archive".equals(type)) {
         // show a placeholder while the package icon is loaded in the background
         icon = SavedArticlesProvider.getDrawable(file.id);
         if (icon == null) {
            icon = res.getDrawable(2130837857);
            // A task starts on every bind that misses the cache, so rebinding the same file before
            // the first load finishes starts another task.
            new ThumbnailLoadTask(fileViewHolder, file).execute(new Void[0]);
         }
      } else if (type.startsWith("video/")) {
         icon = res.getDrawable(2130837860);
      } else if (type.startsWith("audio/")) {
         icon = res.getDrawable(2130837861);
      } else if (type.startsWith("image/")) {
         icon = res.getDrawable(2130837859);
      } else {
         icon = res.getDrawable(2130837858);
      }
      iconView.setImageDrawable(icon);
      fileViewHolder.detailsView.setText(AppInfo.getDetailsText(fileViewHolder.detailsView.getContext(), file));
      fileViewHolder.itemView.setOnClickListener(fileViewHolder);
      // ThumbnailLoadTask compares this tag with its own entry to tell whether the row has been
      // rebound.
      fileViewHolder.itemView.setTag(file);
   }
}
