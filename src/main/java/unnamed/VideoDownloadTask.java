/*
 * Runs the download each time an Observable built from it is subscribed. The body streams into a
 * .part file beside the target, and each chunk read emits a read/total pair. Only a finished
 * download that was not cancelled is renamed to the name VideoCache.fileFor gives, which is where
 * VideoCache.getFile looks. Any failure deletes the partial file and reaches the subscriber
 * through onError.
 */
package unnamed;

import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;

/**
 * Downloads a feed video into VideoCache, reporting progress as Pairs of bytes read and total
 * length. The file appears under its cache name only once it is complete.
 */
final class VideoDownloadTask implements Observable.OnSubscribe<Pair<Long, Long>> {
    private final VideoCache cache;
    private final String url;
    private final OkHttpClient client;

    VideoDownloadTask(VideoCache cache, String url, OkHttpClient client) {
        this.cache = cache;
        this.url = url;
        this.client = client;
    }

    @Override
    public final void call(Subscriber<? super Pair<Long, Long>> subscriber) {
        File target = cache.fileFor(url);
        File part = new File(target.getPath() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            target.getParentFile().mkdirs();
            // OkHttp's contentLength is -1 when the server sends no length, so total is then -1 in
            // every pair.
            long total = response.body().contentLength();
            long read = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                // Unsubscribing is checked after each read, and stops the loop; e.g. a 20000-byte
                // body gives (8192,20000), (16384,20000), (20000,20000).
                for (int n; (n = in.read(buffer)) != -1 && !subscriber.isUnsubscribed(); ) {
                    out.write(buffer, 0, n);
                    read += n;
                    subscriber.onNext(new Pair<>(read, total));
                }
            }
            // A cancelled download ends with neither onCompleted nor onError.
            if (subscriber.isUnsubscribed()) {
                part.delete();
                return;
            }
            if (!part.renameTo(target)) {
                throw new IOException("Could not rename " + part + " to " + target);
            }
            subscriber.onCompleted();
        } catch (IOException | RuntimeException e) {
            part.delete();
            subscriber.onError(e);
        }
    }
}
