package unnamed;

import android.content.Context;
import android.net.Uri;

import com.opera.android.downloads.DownloadProvider;

import java.io.File;
import java.net.URLConnection;

/**
 * Gives an app file a content URI of the app's file provider, which the app that the file is
 * shared with may read.
 */
final class ShareUriHelper {
    static Uri getUri(Context context, File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return DownloadProvider.getContentUri(Uri.fromFile(file), type != null ? type : "application/octet-stream");
    }
}
