/*
 * Downloads an image on a background thread for sharing, then opens a share dialog on the main
 * thread. doInBackground writes the file into a folder under the app's files directory and returns
 * it, or returns null when ImageItemHolder.fetchTo reports failure. onPostExecute reports the
 * outcome to the holder's listener and, on success, posts a share dialog fragment through
 * EventBus.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;

import okhttp3.OkHttpClient;

final class ImageDownloadTask extends AsyncTask {
   final ImageItemHolder holder;
   final Context context;
   final String imageUrl;
   final OkHttpClient client;

   ImageDownloadTask(ImageItemHolder holder, Context context, String imageUrl, OkHttpClient client) {
      this.holder = holder;
      this.context = context;
      this.imageUrl = imageUrl;
      this.client = client;
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      File directory = new File(this.context.getFilesDir(), "images/.imageviewer");
      AppInfo.createDirectory(directory);
      HomescreenUtils.prepareDirectory(directory);
      File target = new File(directory, ImageItemHolder.fileNameFor(this.imageUrl));
      return ImageItemHolder.fetchTo(this.client, this.imageUrl, target)?target:null;
   }

   @Override
   protected final void onPostExecute(Object result) {
      File file = (File)result;
      boolean success;
      if(file != null) {
         success = true;
      } else {
         success = false;
      }

      // The listener hears the result before the dialog is posted, and it hears it on failure too.
      this.holder.listener.onShareFinished(success);
      if(file != null) {
         new ShareUriHelper();
         FragmentHolder event = new FragmentHolder(ShareDialogFragment.newInstance(ShareDialogFragment.createImageIntent(ShareUriHelper.getUri(this.context, file), this.imageUrl), "article"));
         EventBus.post(event);
      }

   }
}
