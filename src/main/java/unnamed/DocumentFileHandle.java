package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.v4.provider.DocumentFile;

/**
 * A download stored as a document in a folder that the user picked through the system.
 */
final class DocumentFileHandle implements FileHandle {
    private final Uri uri;
    private final DocumentFile document;

    DocumentFileHandle(Context context, Uri uri) {
        this.uri = uri;
        this.document = DocumentFile.fromSingleUri(context, uri);
    }

    @Override
    public String getPath() {
        return uri.getPath();
    }

    @Override
    public long length() {
        return document.length();
    }

    @Override
    public boolean exists() {
        return document.exists();
    }

    @Override
    public boolean delete() {
        return document.delete();
    }
}
