/*
 * Runs a media item's download on an AsyncTask background thread, passing the OkHttp client and
 * the item's content id, and returns no result.
 */
package unnamed;

import android.os.AsyncTask;

import okhttp3.OkHttpClient;

final class DownloadTask extends AsyncTask {

    final MediaItem item;

    final OkHttpClient client;

    DownloadTask(MediaItem item, OkHttpClient client) {
        this.item = item;
        this.client = client;
    }

    @Override
    protected final Object doInBackground(Object[] voids) {
        item.download(client, item.getContentId());

        return null;
    }
}
