package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * The feed videos downloaded to the app's cache folder, one file per url, and the downloads still
 * running, shared by url between players.
 */
public final class VideoCache {
    private static VideoCache instance;
    public final Map<String, Observable> downloads = new HashMap<>();
    private final File dir;

    private VideoCache(File dir) {
        this.dir = dir;
    }

    public static synchronized VideoCache getInstance() {
        if (instance == null) {
            instance = new VideoCache(new File(AppServices.getContext().getCacheDir(), "video"));
        }
        return instance;
    }

    /** Where the finished download of the url is kept, whether or not it is there yet. */
    final File fileFor(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    /** The finished download of the url, or null. */
    public final File getFile(String url) {
        File file = fileFor(url);
        return file.isFile() ? file : null;
    }
}
