/*
 * Base for one gallery item: subclasses supply a layout and bind content, while this class
 * inflates the view, tracks readiness and handles share and download. State changes go back to the
 * host through the GalleryCallbacks listener, whose updateButtons runs after markReady or onReady.
 * Downloads run synchronously: download picks a file name, fetches over OkHttp into external
 * storage, asks the media scanner to index the file on success, then reports the outcome.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Represents a single gallery item.
 */
public abstract class MediaItem {
    private static final String TAG = MediaItem.class.getSimpleName();

    protected final GalleryCallbacks listener;
    protected final MediaInfo data;
    /**
     * Set by markReady and cleared by reset; no method of this class reads it.
     */
    boolean ready;

    MediaItem(GalleryCallbacks listener, MediaInfo data) {
        this.listener = listener;
        this.data = data;
    }

    /**
     * Creates the view shown by the pager for this item.
     */
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(getLayoutId(), parent, false);

        // Every view created for the item gets a click listener bound to this item.
        root.setOnClickListener(new MediaItemClickListener(this));

        return root;
    }

    protected abstract int getLayoutId();

    protected abstract void bindContent();

    public void reset() {
        ready = false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public String getContentId() {
        return data.getUrl();
    }

    /**
     * Returns the item's description, not its URL; share uses getContentId instead.
     */
    public final String getShareUrl() {
        return data.getDescription();
    }

    protected void refreshHost() {
        listener.updateButtons();
    }

    protected final void markReady() {
        ready = true;
        refreshHost();
    }

    protected void onReady() {
        refreshHost();
    }

    public void share(Context context) {
        ShareDialogFragment fragment = ShareDialogFragment.newInstance(
                ShareDialogFragment.createShareIntent(getContentId()), "article");
        // Shows the dialog by posting it on the event bus, then reports success right away without
        // waiting on the dialog.
        EventBus.post(new FragmentHolder(fragment));
        listener.onShareFinished(true);
    }

    /**
     * Blocks on the network, so it must be called off the main thread.
     */
    public final void download(OkHttpClient client, String url) {
        File targetDir =
                new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/opera");
        if (!targetDir.exists()) {
            // Whether the directory now exists is not checked; if it is missing, the fetch fails
            // when opening the output file.
            AppInfo.createDirectory(targetDir);
        }
        File target = new File(targetDir, fileNameFor(url));
        boolean ok = fetchTo(client, url, target);
        if (ok) {
            MediaScannerConnection.scanFile(
                    AppServices.getContext(), new String[]{target.getAbsolutePath()}, null, null
            );
        }
        // Called on success and failure alike, with the path the file would have.
        listener.onDownloadFinished(ok, target.getPath());
    }

    /**
     * Returns a file name for the specified URL: the last segment of its path, or a
     * timestamp when the path has none.
     *
     * @param url Target URL.
     * @return Filename.
     */
    protected static String fileNameFor(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name != null) {
            // The decoded segment may itself contain separators
            name = new File(name).getName();
        }
        // Just in case URL ends in '/'
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = new SimpleDateFormat("yyyy-MMdd-hhmmss").format(new Date());
        }
        return name;
    }

    /**
     * Downloads a URL to a file.
     *
     * @param url  Target URL.
     * @param file Target.
     * @return True on success, false otherwise.
     */
    protected static boolean fetchTo(OkHttpClient client, String url, File file) {
        boolean ok = false;
        InputStream is = null;
        FileOutputStream fos = null;
        Response response = null;
        try {
            Request req = new Request.Builder().url(url).build();
            response = client.newCall(req).execute();
            // A non-2xx reply writes nothing and leaves the result false.
            if (response.isSuccessful()) {
                is = response.body().byteStream();
                fos = new FileOutputStream(file);
                AppInfo.copy(is, fos);
                ok = true;
            }
        } catch (IOException e) {
            // Ignore
        } finally {
            // Closes the body even when the status was not successful, then closes both streams.
            if (response != null) {
                response.body().close();
            }
            AppInfo.closeQuietly(is);
            AppInfo.closeQuietly(fos);
        }
        return ok;
    }
}
