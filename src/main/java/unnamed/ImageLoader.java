package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads images from the network (over the app's HTTP client), from files and from content URIs
 * into views and bitmap targets, off the main thread, with a memory cache. A new request for a
 * target replaces the one it had, so a recycled view never gets a stale image.
 */
public final class ImageLoader {
    private final Context context;
    private final OkHttpClient client;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Object, ImageRequestBuilder> active = new WeakHashMap<>();
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 << 20) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public ImageLoader(Context context, OkHttpClient client) {
        this.context = context.getApplicationContext();
        this.client = client;
    }

    public ImageRequestBuilder load(String url) {
        return new ImageRequestBuilder(this, url == null ? null : Uri.parse(url));
    }

    public ImageRequestBuilder load(Uri uri) {
        return new ImageRequestBuilder(this, uri);
    }

    public ImageRequestBuilder load(File file) {
        return new ImageRequestBuilder(this, Uri.fromFile(file));
    }

    /** Drops the pending request of a view or bitmap target; its result is not delivered. */
    public void cancelRequest(Object target) {
        active.remove(target);
    }

    public void clear(ImageView view) {
        cancelRequest(view);
        view.setImageDrawable(null);
    }

    void submit(final ImageRequestBuilder request, final Object target) {
        active.put(target, request);
        final String key = request.cacheKey();
        Bitmap cached = cache.get(key);
        if (cached != null) {
            deliver(request, target, cached, true);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = request.transform(decode(request.uri));
                } catch (IOException | RuntimeException e) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    cache.put(key, bitmap);
                }
                final Bitmap result = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(request, target, result, false);
                    }
                });
            }
        });
    }

    private void deliver(ImageRequestBuilder request, Object target, Bitmap bitmap, boolean cached) {
        if (active.get(target) != request) {
            return;
        }
        active.remove(target);
        request.deliver(target, bitmap, cached);
    }

    private Bitmap decode(Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            Response response = client.newCall(new Request.Builder().url(uri.toString()).build()).execute();
            try {
                return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
            } finally {
                response.close();
            }
        }
        if (scheme == null || "file".equals(scheme)) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }
}
