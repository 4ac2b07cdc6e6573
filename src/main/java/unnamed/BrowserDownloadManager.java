/*
 * Keeps the browser's download entries newest first and tells each registered DownloadListener
 * when an entry is added, removed or opened. Entry-level events reach those listeners through one
 * DownloadObserverDispatcher, which addDownload attaches to each entry and removeDownload
 * detaches. As a connectivity observer it pauses every in-progress download when the connection
 * type becomes 6. Static helpers decide whether a download can be opened, work out its MIME type,
 * query document trees through the content resolver, and estimate free space left after other
 * running downloads finish.
 */
package unnamed;

import com.opera.android.R;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.opera.android.downloads.DownloadNotifierReceiver;
import com.opera.android.downloads.DownloadProvider;
import com.opera.android.op.Op;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.chromium.net.NetworkChangeNotifier;

public final class BrowserDownloadManager implements NetworkChangeNotifier.ConnectionTypeObserver {

    /**
     * Holds only the Android package-archive MIME type; canOpenDownload never opens a content-URI
     * download of this type.
     */
    private static Set<String> apkMimeTypes;

    /**
     * A single dispatcher is shared by all entries, so the events of every entry reach the same
     * listener list.
     */
    private DownloadEntryListener observer = new DownloadObserverDispatcher(this);

    final ListenerList<DownloadListener> listeners = new ListenerList<DownloadListener>();
    /**
     * Newest first, because addDownload inserts at index 0; the find methods return the first
     * match in this order.
     */
    public final List<DownloadEntry> downloads = new LinkedList<DownloadEntry>();

    static {
        BrowserDownloadManager.apkMimeTypes = new HashSet<String>(Arrays.asList(new String[] { "application/vnd.android.package-archive" }));
    }

    public BrowserDownloadManager() {
        // Connectivity registration is not done here; it is deferred through InitGate to
        // NetworkRegistrar.run.
        InitGate.post(new NetworkRegistrar(this), 1);
    }

    public final void addDownload(final DownloadEntry download, final boolean shouldStart) {
        // A non-private entry that is already running when it is added is paused first;
        // private-mode entries are never paused here.
        if (!download.privateMode && download.isInProgress()) {
            download.item.Pause();
        }
        // Private-mode entries always run their pending action and start; other entries do so only
        // when shouldStart is true. For example, privateMode false with shouldStart false leaves
        // an in-progress entry paused and not started.
        if (!download.privateMode ? shouldStart : true) {
            download.runPendingAction();
            download.onStarted();
        }
        this.downloads.add(0, download);
        // The observer is attached before the listeners are told, so events the entry raises from
        // then on reach them.
        download.observers.add(this.observer);
        Iterator<DownloadListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onDownloadAdded(download);
        }
    }

    @Override
    public final void onConnectionTypeChanged(final int connectionType) {
        Iterator<DownloadEntry> iterator = this.downloads.iterator();
        while (iterator.hasNext()) {
            DownloadEntry download = iterator.next();
            // Other connection types leave downloads alone, and nothing here resumes the downloads
            // paused for type 6.
            if (connectionType == 6 && download.isInProgress()) {
                download.item.Pause();
            }
        }
    }

    public final void addListener(final DownloadListener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(final DownloadListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Linear scan from index start. A start at or past the size returns null, and uri must be
     * non-null because equals is called on it.
     */
    public final DownloadEntry findDownloadByUri(Uri uri, int start) {
        for (int i = start; i < this.downloads.size(); ++i) {
            DownloadEntry download = this.downloads.get(i);
            if (uri.equals(download.getUri())) {
                return download;
            }
        }
        return null;
    }

    public final DownloadEntry findDownloadById(long id) {
        for (int i = 0; i < this.downloads.size(); ++i) {
            DownloadEntry download = this.downloads.get(i);
            // Ids are compared exactly, and the first (newest) match wins.
            if (download.id == id) {
                return download;
            }
        }
        return null;
    }

    final DownloadEntry findNextDownloadByUri(Uri uri, DownloadEntry startItem) {
        // Continues the search just after startItem, and returns null when startItem is not
        // tracked. Example: with list [A(u), B, C(u)] and start A, the index is 0, the search
        // begins at 1, and it returns C.
        int previousIndex = this.downloads.indexOf(startItem);
        if (previousIndex < 0) {
            return null;
        }
        return findDownloadByUri(uri, previousIndex + 1);
    }

    final void deleteDownload(DownloadEntry download) {
        // Entries that are not tracked are ignored entirely, so neither remove nor the file delete
        // runs for them.
        if (!this.downloads.contains(download)) {
            return;
        }
        // The entry is removed first, then its file is deleted if there is one. A failed file
        // delete does not stop the entry from being dropped from the list below.
        download.remove();
        FileHandle filePathToDelete = download.getFile();
        if (filePathToDelete != null) {
            if (!download.getFile().delete()) {
                new StringBuilder()
                        .append("Failed to delete ")
                        .append(filePathToDelete.getPath())
                        .toString();
            }
        }
        removeDownload(download);
    }

    /**
     * There is no contains check here, so listeners get onDownloadRemoved even for an entry that
     * was never in the list.
     */
    final void removeDownload(DownloadEntry download) {
        this.downloads.remove(download);
        download.observers.remove(this.observer);
        Iterator<DownloadListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onDownloadRemoved(download);
        }
    }

    static boolean canOpenDownload(ContentResolver contentResolver, DownloadEntry download) {
        // Content URIs count as openable only when they are not an APK type and a document query
        // finds a row. Other downloads need a local file that exists.
        if (download.isContentUri()) {
            String mimeType = getMimeType(download);
            if (!BrowserDownloadManager.apkMimeTypes.contains(mimeType)) {
                return documentExists(contentResolver, download.getUri());
            }
        } else if (download.getFile() != null && download.getFile().exists()) {
            return true;
        }
        return false;
    }

    /**
     * Looks up the type from the display name's extension. For example, "report.pdf" gives
     * extension pdf and MimeTypeMap's type for it; an unknown extension falls back to the stored
     * mimeType, which may itself be null.
     */
    public static String getMimeType(DownloadEntry download) {
        String fileName = download.getDisplayName();
        // The name is first turned into a file URI so that getFileExtensionFromUrl receives it in
        // URL form.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(fileName)).toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = download.mimeType;
        }
        return mimeType;
    }

    @TargetApi(21)
    static boolean isTreeDocumentPresent(ContentResolver contentResolver, Uri treeUri) {
        // Any exception, such as a URI that is not a tree URI, results in false.
        try {
            String treeId = DocumentsContract.getTreeDocumentId(treeUri);
            Uri uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, treeId);
            return documentExists(contentResolver, uri);
        } catch (Exception ignored) {
            return false;
        }
    }

    @TargetApi(21)
    private static boolean documentExists(ContentResolver contentResolver, Uri uri) {
        try {
            // Only the document_id column is requested. The document exists when the cursor has at
            // least one row; a null cursor or any exception gives false.
            Cursor cursor = contentResolver.query(uri, new String[] { "document_id" }, null, null, null);
            boolean exists = cursor != null && cursor.getCount() > 0;
            if (cursor != null) {
                cursor.close();
            }
            return exists;
        } catch (Exception ignored) {
            return false;
        }
    }

    private boolean openDownload(Context context, Uri uri, String mimeType) {
        // The URI must match a tracked download that canOpenDownload accepts; otherwise nothing is
        // started and the listeners are not told.
        DownloadEntry download = findDownloadByUri(uri, 0);
        if ((download == null) || (!BrowserDownloadManager.canOpenDownload(context.getContentResolver(), download))) {
            return false;
        }
        boolean opened = false;
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // Starting an activity from a non-activity context requires a new task.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Content downloads and images are handed out through DownloadProvider's content URI
            // with a read grant, and other files are passed by their own URI. uri.getScheme() and
            // mimeType must be non-null, because only ActivityNotFoundException is caught.
            if (uri.getScheme().equals("content") || mimeType.startsWith("image/")) {
                intent.setDataAndType(DownloadProvider.getContentUri(uri, mimeType), mimeType);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            } else {
                intent.setDataAndType(uri, mimeType);
                context.startActivity(intent);
            }
            opened = true;
        } catch (ActivityNotFoundException ignored) {
        }
        // Listeners get onDownloadOpened even when no activity handled the intent and opened stays
        // false.
        Iterator<DownloadListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onDownloadOpened(download);
        }
        return opened;
    }

    public final boolean openFile(Context context, Uri uri, String mimeType) {
        MainThread.init();
        boolean result = openDownload(context, uri, mimeType);
        // A single toast covers every failure: no matching download, a download that cannot be
        // opened, or no activity to view it.
        if (!result) {
            Toast.makeText(context, R.string.download_cannot_open, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    static PendingIntent createOpenPendingIntent(DownloadEntry download, Context context) {
        Intent intent = new Intent(context, DownloadNotifierReceiver.class);
        intent.setAction("com.opera.android.action.OPEN_DOWNLOAD");
        intent.setDataAndType(download.getUri(), getMimeType(download));
        // The request code is 0 for every download, so pending intents are kept apart only by
        // their data URI and type; FLAG_ONE_SHOT lets each one be sent once.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
    }

    // Free space at path, minus the bytes still expected by other running downloads on the same file system.
    final long getFreeSpaceAfterPending(String path, DownloadEntry pendingDownload) {
        long freeSpace;
        try {
            StatFs stats = new StatFs(path);
            freeSpace = AppInfo.getAvailableBytes(stats);
        } catch (IllegalArgumentException ignored) {
            // StatFs rejects the path, so -1 is returned. The normal result can also go below zero
            // when the pending bytes exceed the free space.
            return -1;
        }
        // The file system of the target is looked up once and compared with each running
        // download's directory.
        long currentFileSystem = Op.getFileSystemId(path);
        Iterator<DownloadEntry> iterator = this.downloads.iterator();
        while (iterator.hasNext()) {
            DownloadEntry currentDownload = iterator.next();
            // Only other running downloads with a known size are counted; the pending download's
            // own need is left out.
            if (!currentDownload.isInProgress()
                    || !currentDownload.hasKnownSize()
                    || currentDownload.equals(pendingDownload)) {
                continue;
            }
            Uri directoryUri = currentDownload.directoryUri;
            // Downloads with no directory path, or whose directory is on a different file system,
            // do not use this space.
            if (directoryUri == null
                    || TextUtils.isEmpty(directoryUri.getPath())
                    || currentFileSystem != Op.getFileSystemId(directoryUri.getPath())) {
                continue;
            }
            // Clamped at zero, so an entry reporting more received than total bytes (say 120 of
            // 100) subtracts nothing. Example: 1000 free and one other download at 200 of 500
            // bytes returns 700.
            long remainingSize = Math.max(0,
                    currentDownload.totalBytes - currentDownload.receivedBytes);
            freeSpace -= remainingSize;
        }
        return freeSpace;
    }

    @TargetApi(21)
    static HashMap<String, String> listChildDocuments(ContentResolver contentResolver, Uri uri) {
        HashMap<String, String> children = new HashMap<String, String>();
        if (uri.getScheme().equals("file")) {
            return children;
        }
        String[] projection = { "document_id", "_display_name" };
        // getTreeDocumentId sits outside the try block, so a URI that is not a tree URI throws to
        // the caller instead of returning an empty map.
        String treeId = DocumentsContract.getTreeDocumentId(uri);
        Uri treeUri = DocumentsContract.buildDocumentUriUsingTree(uri, treeId);
        uri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, treeId);
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, projection, null, null, null);
            int keyIndex = cursor.getColumnIndex("document_id");
            int valueIndex = cursor.getColumnIndex("_display_name");
            cursor.close();
            cursor = contentResolver.query(uri, projection, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    // Keyed by display name, so when two children share a name the later row
                    // overwrites the earlier one. A query failure part way leaves the rows read so
                    // far in the map.
                    children.put(cursor.getString(valueIndex), cursor.getString(keyIndex));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return children;
    }
}
