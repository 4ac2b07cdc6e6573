package unnamed;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

/**
 * Decodes a package file's icon from the entry's file path off the main thread, then on the main
 * thread caches it by entry id and shows it only if the row still carries that entry.
 */
final class ThumbnailLoadTask extends AsyncTask {
   final FileViewHolder holder;
   final DownloadEntry file;

   ThumbnailLoadTask(FileViewHolder holder, DownloadEntry file) {
      this.holder = holder;
      this.file = file;
   }

   protected final Object doInBackground(Object[] params) {
      String path = this.file.getUri().getPath();
      return NewsFeedUtils.decodeDrawable(path);
   }

   protected final void onPostExecute(Object result) {
      Drawable drawable = (Drawable)result;
      // A null result caches nothing, so the next bind of the same file starts another load.
      if(drawable != null) {
         SavedArticlesProvider.cacheDrawable(this.file.id, drawable);
         // the holder may have been rebound to another file meanwhile
         if(this.holder.itemView.getTag() == this.file) {
            this.holder.iconView.setImageDrawable(drawable);
         }

      }
   }
}
