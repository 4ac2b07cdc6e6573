/*
 * Gives the whole process one shared handle for text files kept in an app directory on external
 * storage, plus one background thread for work on them. getInstance creates the single instance
 * lazily under the class lock and keeps the application context for permission checks. The static
 * factories open file-backed readers and sinks, and wrap stores so that IO errors are swallowed or
 * text is cached. Callers check isExternalStorageAvailable before touching files and pass slow
 * work to execute.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExternalStorage {
    private static ExternalStorage instance = null;
    /**
     * A single-thread executor runs queued tasks one at a time in submission order, so two queued
     * writes to one file cannot interleave.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    private final Context context;

    private ExternalStorage(Context context) {
        this.context = context;
    }

    public static TextSourceReader openTextStore(String file) {
        return new FileTextStore(new File(getAppDir(), file));
    }

    public static TextSink openTextSink(String file) {
        return new FileTextSink(new File(getAppDir(), file));
    }

    public final boolean isExternalStorageAvailable() {
        // Below API 23 the storage permission is granted at install, so only the mount state
        // matters; from API 23 on, the runtime permission must also be granted.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private static File getAppDir() {
        // Every file the factories open sits in this one hidden directory, which has a leading
        // dot, directly under the external storage root.
        return new File(Environment.getExternalStorageDirectory(), ".com.opera.browser.beta");
    }

    public final void execute(Runnable task) {
        executor.execute(task);
    }

    public static ExternalStorage getInstance(Context context) {
        synchronized(ExternalStorage.class) {
            // The first caller's context decides, and its application context is kept so the
            // singleton holds no Activity; contexts passed on later calls are ignored.
            if (instance == null) instance = new ExternalStorage(context.getApplicationContext());
            return instance;
        }
    }

    /**
     * Each wrapper factory builds a new decorator, and they can be stacked:
     * wrapSafe(wrapCached(s)) caches text and also drops IO errors.
     */
    public static SafeReadTextStore wrapSafeRead(TextSourceReader store) {
        return new SafeReadTextStore(store);
    }

    public static SafeTextStore wrapSafe(TextStore store) {
        return new SafeTextStore(store);
    }

    public static TextStore wrapCached(TextStore store) {
        return new CachedTextStore(store);
    }
}
