/*
 * Wraps a DownloadItem for the browser UI. The constructor registers a DownloadItemObserverImpl on
 * the item; that observer writes byte counts into the public fields and calls applyState.
 * applyState maps item states onto DownloadEntryState values and notifies the listeners in
 * observers on each real change. The target is kept as a directory URI plus a display name; getUri
 * combines them lazily and caches the result in resolvedUri until either part changes. Once the
 * target is known, invokeCallback hands its path to opCallback and frees the callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import com.opera.android.op.DownloadItem;
import com.opera.android.op.DownloadItem.DownloadState;
import com.opera.android.op.DownloadTargetArguments;
import com.opera.android.op.OpCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public final class DownloadEntry {
    public final long id;
    final DownloadItem item;
    private final DownloadItemObserverImpl observer;
    /**
     * receivedBytes, totalBytes and currentBytes are overwritten on every OnUpdated call from the
     * observer.
     */
    public long receivedBytes;
    public long totalBytes;
    int state;
    public long currentBytes;
    private final Context appContext;
    private final WeakReference<Tab> ownerRef;
    final boolean privateMode;
    boolean started;
    /**
     * Set by onStarted when no callback was attached yet, so the callback can be invoked later.
     */
    public boolean completionPending;
    /**
     * Counts automatic resumes after a network failure; the observer retries only while this is 0,
     * and resume() sets it back to 0.
     */
    int resumeAttempts;
    /**
     * Largest currentBytes seen so far; it is never lowered.
     */
    long peakBytes;
    public OpCallback opCallback;
    Uri directoryUri;
    private String displayName;
    /**
     * -1 means not yet computed; getCachedSize fills it once the entry is complete.
     */
    private long cachedSize = -1L;
    String mimeType;
    /**
     * Cached result of getUri; it is set to null whenever the directory or the display name
     * changes, so the next getUri rebuilds it.
     */
    private Uri resolvedUri;
    /**
     * Run at most once, by runPendingAction.
     */
    Runnable pendingAction;
    final ListenerList<DownloadEntryListener> observers = new ListenerList<>();
    boolean released;

    public DownloadEntry(Context context, DownloadItem downloadItem, Uri uri, DownloadState downloadState, boolean forceInterrupted, Tab tab, boolean privateMode) {
        super();
        resumeAttempts = 0;
        completionPending = false;
        appContext = context.getApplicationContext();
        ownerRef = new WeakReference<>(tab);
        this.privateMode = privateMode;
        resolvedUri = uri;
        released = false;
        // Starts as COMPLETE so that applyState only changes it for other states; the listener
        // list is still empty here, so no notification goes out.
        state = DownloadEntryState.COMPLETE;
        // A download ended by shutdown or crash counts as interrupted, unless the item reports
        // COMPLETE, which applyState checks first.
        if (downloadItem.WasLastInterruptReasonShutdownOrCrash())
            forceInterrupted = true;
        applyState(downloadState, forceInterrupted);
        mimeType = downloadItem.GetMimeType();
        totalBytes = downloadItem.GetSize();
        receivedBytes = downloadItem.GetReceivedBytes();
        item = downloadItem;
        observer = new DownloadItemObserverImpl(this);
        // The observer is registered only after the fields it writes have been filled from the
        // item.
        item.AddObserver(observer);
        id = downloadItem.GetId();
    }

    /**
     * COMPLETE wins over forceInterrupted, and forceInterrupted wins over every other state. For
     * example, (CANCELLED, true) gives INTERRUPTED and (CANCELLED, false) gives CANCELLED. States
     * not listed in the switch leave state unchanged.
     */
    void applyState(DownloadState downloadState, boolean forceInterrupted) {
        if (downloadState == DownloadState.COMPLETE)
            setState(DownloadEntryState.COMPLETE);
        else
        if (forceInterrupted)
        {
            setState(DownloadEntryState.INTERRUPTED);
        } else
        {
            switch (downloadState) {
                case CANCELLED:
                    setState(DownloadEntryState.CANCELLED);
                    break;
                case INTERRUPTED:
                    setState(DownloadEntryState.INTERRUPTED);
                    break;
                case IN_PROGRESS:
                    setState(DownloadEntryState.IN_PROGRESS);
                    break;
                default:
                    break;
            }
        }
    }

    public Tab getOwner() {
        return ownerRef.get();
    }

    /**
     * Prefers a name set through setDisplayName and falls back to the item's own name.
     */
    public String getDisplayName() {
        String s;
        if (displayName == null)
            s = item.GetDisplayName();
        else
            s = displayName;
        return s;
    }

    /**
     * Does nothing when the name is unchanged; a null name throws from equals. Otherwise the name
     * goes to the item as well, and the cached URI is dropped so that getUri builds a new one.
     */
    public void setDisplayName(String name) {
        if (name.equals(displayName))
            return;
        this.item.SetDisplayName(name);
        this.displayName = name;
        this.resolvedUri = null;
    }

    /**
     * Checks the resolved URI first and falls back to the directory; it returns false when both
     * are null.
     */
    public boolean isContentUri() {
        boolean ret = false;
        if (this.resolvedUri == null) {
            if (this.directoryUri != null) {
                return this.directoryUri.getScheme().equals("content");
            }
        } else {
            return this.resolvedUri.getScheme().equals("content");
        }

        return ret;
    }

    /**
     * The argument must not be null, since equals is called on it. A new directory drops the
     * cached URI.
     */
    public void setDirectoryUri(Uri directoryUri) {
        if (directoryUri.equals(this.directoryUri)) {
            return ;
        }

        this.directoryUri = directoryUri;
        this.resolvedUri = null;
    }

    /**
     * File URIs become a JavaFileHandle; other schemes get a DocumentFileHandle only on KitKat and
     * later. The result is null when there is no URI or the API level is lower.
     */
    FileHandle getFile() {
        FileHandle ret = null;
        Uri uri = getUri();
        if (uri != null) {
            if (uri.getScheme().equals("file")) {
                ret = new JavaFileHandle(new File(uri.getPath()));
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ret = new DocumentFileHandle(this.appContext, uri);
                }
            }
        }
        return ret;
    }

    /**
     * Builds a URI only when none is cached and both the directory and the name are set; otherwise
     * it returns the cached value, which may be null.
     */
    @TargetApi(21)
    public Uri getUri() {
        try {
            if (this.resolvedUri == null &&
                    this.directoryUri != null &&
                    this.displayName != null) {

                if (this.directoryUri.getScheme().equals("file")) {
                    this.resolvedUri = this.directoryUri.buildUpon().appendPath(this.displayName).build();
                    return this.resolvedUri;
                }

                // Any other directory is treated as a document tree. A new document is created
                // under its root, so each rebuild after the cache is cleared creates a new
                // document.
                Uri childUri = DocumentsContract.buildDocumentUriUsingTree(
                        this.directoryUri,
                        DocumentsContract.getTreeDocumentId(this.directoryUri));
                this.resolvedUri = DocumentsContract.createDocument(
                        this.appContext.getContentResolver(),
                        childUri, this.mimeType, this.displayName);
            }

            return this.resolvedUri;
        } catch (Throwable thrown) {
            // Any throwable, including checked ones from the content resolver, propagates to the
            // caller unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs pendingAction at most once. released is set even when nothing is pending, so an action
     * assigned later never runs.
     */
    public void runPendingAction() {
        if (this.released) {
            return;
        }

        this.released = true;
        if (this.pendingAction == null) {
            return;
        }

        this.pendingAction.run();
        this.pendingAction = null;
    }

    /**
     * Records the start, then either runs the callback now or marks it pending when none is
     * attached yet. Listeners are then notified through onEntryCompleted.
     */
    void onStarted() {
        this.started = true;
        MainThread.init();
        if (this.opCallback == null) {
            this.completionPending = true;
        } else {
            invokeCallback();
        }

        Iterator it = this.observers.iterator();

        while (it.hasNext()) {
            ((DownloadEntryListener)it.next()).onEntryCompleted(this);
        }
    }

    public boolean isInProgress() {
        return this.state == DownloadEntryState.IN_PROGRESS;
    }

    public boolean isComplete() {
        return this.state == DownloadEntryState.COMPLETE;
    }

    private void setState(int newState) {
        if (this.state != newState) {
            this.state = newState;
            Iterator it = this.observers.iterator();

            while (it.hasNext()) {
                ((DownloadEntryListener)it.next()).onEntryStateChanged(this);
            }
        }
    }

    /**
     * Truncating percentage: 50 of 200 bytes gives 25, and 199 of 200 gives 99. An unknown size (0
     * or negative) gives 0.
     */
    public int getProgressPercent() {
        return (int)(100.0D * (this.totalBytes <= 0L ? 0.0D : (double)this.receivedBytes /
                        (double)this.totalBytes));
    }

    public boolean hasKnownSize() {
        return this.totalBytes > 0L;
    }

    /**
     * Resetting the counter lets the observer auto-resume once more after a later network failure.
     */
    public void resume() {
        this.resumeAttempts = 0;
        this.item.Resume();
    }

    void remove() {
        this.item.Remove();
        this.clearCallback();
    }

    /**
     * The size is read from the file once the entry is complete and then kept; before completion
     * the method returns -1.
     */
    public long getCachedSize() {
        if (this.cachedSize == -1L) {
            if (this.state == DownloadEntryState.COMPLETE) {
                this.cachedSize = getFile().length();
            }
        }

        return this.cachedSize;
    }

    /**
     * Deletes the callback and clears the field, so a later call does nothing more.
     */
    private void clearCallback() {
        if (this.opCallback != null) {
            this.opCallback.delete();
        }

        this.opCallback = null;
    }

    public void invokeCallback() {
        DownloadTargetArguments targetArguments = new DownloadTargetArguments();
        Uri uri = getUri();
        if (uri.getScheme().equals("file")) {
            targetArguments.setTargetPath(uri.getPath());
        } else {
            targetArguments.setTargetPath(uri.toString());
        }

        this.opCallback.Run(targetArguments);
        targetArguments.delete();
        clearCallback();
    }

    /**
     * File directories are checked on disk; other directories are looked up by name in the
     * listing.
     */
    private boolean existsInDirectory(String filename,
                                      HashMap<String, String> fileList) {
        if (this.directoryUri.getScheme().equals("file")) {
            return new File(this.directoryUri.getPath(), filename).exists();
        }

        return fileList.containsKey(filename);
    }

    /**
     * Falls back to the downloads location from settings when no directory is set. On a name clash
     * it inserts -1, -2 and so on before the last dot until a free name is found: report.pdf gives
     * report-1.pdf, notes gives notes-1, and a.tar.gz gives a.tar-1.gz.
     */
    public void resolveUniqueName(String originalName) {
        if (this.directoryUri == null) {
            this.setDirectoryUri(AppServices.getSettings().getDownloadsLocation());
        }

        HashMap<String, String> fileList = BrowserDownloadManager.listChildDocuments(
                this.appContext.getContentResolver(),
                this.directoryUri);
        String name = originalName;
        if (this.existsInDirectory(name, fileList)) {
            int dotIndex = originalName.lastIndexOf(".");
            if (dotIndex < 0) {
                dotIndex = originalName.length();
            }

            String prefix = originalName.substring(0, dotIndex) + "-";
            String ext = originalName.substring(dotIndex);
            int id = 0;
            do {
                ++id;
                name = prefix + id + ext;
            } while (this.existsInDirectory(name, fileList));

        }

        // setDisplayName also drops the cached URI, so the next getUri uses the chosen name.
        this.setDisplayName(name);
    }

    // Rethrows the throwable unchanged, also when it is a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
