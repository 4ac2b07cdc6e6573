package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The content last fetched for pushed URIs (MiniHttpClient$Call.handleResponse), kept as a file in
 * the context's cache folder.
 */
public final class ContentCache {

    private ContentCache() {
    }

    /** The cache file of the context, whether it exists or not. */
    public static File find(Context context) {
        return new File(context.getCacheDir(), "pushed_content");
    }

    public static void remove(File file) {
        file.delete();
    }

    public static void put(String data, Context context) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(find(context));
            out.write(data.getBytes("UTF-8"));
        } catch (IOException e) {
            // the content is not cached
        } finally {
            AppInfo.closeQuietly(out);
        }
    }
}
