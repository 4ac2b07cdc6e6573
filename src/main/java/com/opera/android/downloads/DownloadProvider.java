/*
 * Serves downloaded files to other apps through content URIs that carry the file's real URI and
 * its MIME type as query parameters. getContentUri builds such a URI, and getType and openFile
 * read its parameters back. openFile opens a file-scheme target directly and passes any other
 * scheme to the content resolver. The table operations are stubs: query and insert return null,
 * and delete and update report 0 rows.
 */
package com.opera.android.downloads;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands a downloaded file to the app that opens it: the file's own URI travels inside a URI of
 * this provider, which another app may read once the opening intent grants it.
 */
public class DownloadProvider extends ContentProvider {
    private static final String AUTHORITY = "com.opera.android.downloads";

    public static Uri getContentUri(Uri file, String mimeType) {
        // appendQueryParameter encodes both values, so the nested URI's own '?' and '&' don't
        // split this query, and getQueryParameter decodes them again.
        return new Uri.Builder().scheme("content").authority(AUTHORITY)
                .appendQueryParameter("uri", file.toString())
                .appendQueryParameter("type", mimeType).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return uri.getQueryParameter("type");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String target = uri.getQueryParameter("uri");
        // A URI without the parameter, such as one not built by getContentUri, names no file to
        // open.
        if (target == null) {
            throw new FileNotFoundException(uri.toString());
        }
        Uri file = Uri.parse(target);
        // The requested mode is ignored on both paths, and the target is always opened for
        // reading.
        if ("file".equals(file.getScheme())) {
            return ParcelFileDescriptor.open(new File(file.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        return getContext().getContentResolver().openFileDescriptor(file, "r");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
