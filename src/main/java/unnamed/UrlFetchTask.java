/*
 * Downloads a URL with GET off the main thread, passes the bytes to a ByteParser, and reports the
 * parsed value to a ResultCallback on the main thread. A download or parse IOException becomes a
 * null result. A null result, whether from a failure or returned by the parser, is reported
 * through onError.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlFetchTask<T> extends AsyncTask<String, Void, T> {
    private final ByteParser<T> parser;
    private final String url;
    private final ResultCallback<T> callback;

    public UrlFetchTask(String url, ByteParser<T> parser, ResultCallback<T> callback) {
        this.url = url;
        this.callback = callback;
        this.parser = parser;
    }

    @Override
    protected final T doInBackground(String... urls) {
        return fetchAndParse(urls);
    }

    private T fetchAndParse(String... urls) {
        T t = null;
        try {
            // Only the first execute argument is used; an IOException leaves t null.
            t = this.parser.parse(download(urls[0]));
        } catch (IOException e) {
        }
        return t;
    }

    private static byte[] download(String url) throws IOException {
        HttpUrlConnectionWrapper con = null;
        InputStream in = null;
        try {
            con = new HttpUrlConnectionWrapper((HttpURLConnection) new URL(url).openConnection());
            con.setRequestMethod("GET");
            // Redirects are followed on this connection.
            con.httpConnection.setInstanceFollowRedirects(true);
            con.connection.setDoOutput(false);
            in = con.getInputStream();
            byte[] buffer;
            // available() is used only as a size hint and can be zero.
            int size = in.available();
            // A single read into an exact-size array is used only for an AssetInputStream with a
            // positive size. Any other stream is copied fully into a growing buffer.
            if (size <= 0 || !(in instanceof AssetManager.AssetInputStream)) {
                ByteArrayOutputStream data = new ByteArrayOutputStream(size);
                AppInfo.copy(in, data);
                buffer = data.toByteArray();
            } else {
                buffer = new byte[size];
                in.read(buffer);
            }
            AppInfo.closeQuietly(in);
            con.disconnect();
            return buffer;
        } catch (Throwable th) {
            AppInfo.closeQuietly(in);
            if (con != null) {
                con.disconnect();
            }
            throw th;
        }
    }

    @Override
    protected final void onPostExecute(T data) {
        // With a null callback the result is dropped.
        if (this.callback != null) {
            // A parser that returns null is also reported as an error.
            if (data == null) {
                this.callback.onError();
            } else {
                this.callback.onResult(data);
            }
        }
    }
}
