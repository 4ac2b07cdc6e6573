/*
 * Receives pushed sync invalidations as JSON strings. It holds them in pendingPushes until flush,
 * and afterwards applies them to NativeSyncManager and notifies listeners. A list whose first
 * entry is the empty string means invalidate everything. emptyList builds that marker, and
 * mergeLists stops appending once the marker is present. flush clears enabled, merges the queued
 * pushes with the push file's entries, and posts them to processPushed. Before flush,
 * processPushed and truncatePushFile only queue.
 */
package unnamed;

import android.content.Context;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.opera.android.sync.NativeSyncManager;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SyncController {
    /**
     * Stays true until flush. While it is true, incoming pushes are only queued.
     */
    public boolean enabled;
    public long lastVersion;
    /**
     * Pushes received before flush. It is null when nothing is queued, and holds only the empty
     * marker after an invalidate-all.
     */
    private List<String> pendingPushes;
    public Context context;
    private PushTokenListener flushTask;
    final Handler handler;
    public final ListenerList<SyncListener> listeners;
    public FileObserver observer;
    String pendingKey;
    public final TabSyncHelper tabs;

    public SyncController() {
        handler = new Handler(Looper.getMainLooper(), new SyncMessageHandler(this, (byte) 0));
        enabled = true;
        listeners = new ListenerList<>();
        tabs = new TabSyncHelper(this, (byte) 0);
    }

    public final void addListener(SyncListener syncListener) {
        listeners.add(syncListener);
    }

    public final void removeListener(SyncListener syncListener) {
        listeners.remove(syncListener);
    }

    private void notifyListeners() {
        for (SyncListener syncListener : listeners) {
            syncListener.onSyncDataChanged();
        }
    }

    public final void flush() {
        if (isSyncEnabled()) {
            // The push-token listener is registered only when sync is enabled. The queued pushes
            // are handed on either way.
            scheduleFlush();
        }
        // Cleared before posting, so the posted processPushed applies entries instead of queueing
        // them again.
        enabled = false;
        List<String> list = pendingPushes;
        pendingPushes = null;
        final List<String> filterPending = filterPending(list);
        // Nothing is posted when neither the queue nor the file held entries.
        if (!filterPending.isEmpty()) {
            InitGate.post(new SyncListRunnable(this, filterPending), 1);
        }
    }

    public final void scheduleFlush() {
        // The listener is created and registered once; later calls do nothing.
        if (flushTask == null) {
            flushTask = new SyncPushTokenListener(this, (byte) 0);
            AppServices.getGcmRegistrar().addListener(flushTask);
        }
    }

    // A list starting with an empty entry means everything has to be invalidated.
    final void processPushed(List<String> list) {
        MainThread.init();
        if (!list.isEmpty()) {
            // An empty first entry sends the whole batch to truncatePushFile, and the rest of that
            // list is ignored.
            if (list.get(0).isEmpty()) {
                truncatePushFile();
            } else {
                // Entries are applied only after flush and once InitGate key 1 is ready; otherwise
                // they join pendingPushes.
                if (!enabled && InitGate.isReady(1)) {
                    for (String str : list) {
                        try {
                            // Each string is a JSON array of invalidations. A malformed entry
                            // abandons the rest of that string, but entries before it are already
                            // applied, and later strings still run.
                            JSONArray jsonArray = new JSONArray(str);
                            for (int i = 0; i < jsonArray.length(); ++i) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                JSONObject objectId = jsonObject.getJSONObject("object_id");
                                int source = objectId.getInt("source");
                                String name = new String(Base64.decode(objectId.getString("name"), Base64.DEFAULT));
                                String payload = null;
                                long version;
                                // An unknown version is passed as 0 with a null payload. A known
                                // one passes its version and the payload, which optString gives as
                                // an empty string when absent.
                                if (jsonObject.getBoolean("is_known_version")) {
                                    version = jsonObject.getLong("version");
                                    payload = jsonObject.optString("payload");
                                } else {
                                    version = 0L;
                                }
                                NativeSyncManager.invalidate(source, name, version, payload);
                            }
                        } catch (JSONException ex) {
                        }
                    }
                    // Listeners are notified once per batch, after every string has been tried.
                    notifyListeners();
                } else {
                    pendingPushes = mergeLists(pendingPushes, list);
                }
            }
        }
    }

    // Empties the pushed-invalidations file under a file lock, then invalidates all sync data.
    final void truncatePushFile() {
        MainThread.init();
        if (!enabled && InitGate.isReady(1)) {
            Context context = this.context;
            RandomAccessFile randomAccessFile = null;
            FileLock fileLock = null;
            try {
                // The exclusive lock blocks until granted. If opening, locking or truncating
                // fails, the file is deleted instead.
                randomAccessFile = new RandomAccessFile(context.getFileStreamPath(".syncpush"), "rw");
                fileLock = randomAccessFile.getChannel().lock();
                try {
                    randomAccessFile.setLength(0L);
                } catch (IOException e) {
                    Log.e("SyncPushedFile", "Error truncating .syncpush", e);
                    context.deleteFile(".syncpush");
                }
            } catch (IOException e) {
                Log.e("SyncPushedFile", "Error locking .syncpush", e);
                context.deleteFile(".syncpush");
            } finally {
                if (fileLock != null) {
                    try {
                        fileLock.release();
                    } catch (IOException e) {
                    }
                }
                AppInfo.closeQuietly(randomAccessFile);
            }
            // Runs whether or not the file work succeeded.
            NativeSyncManager.invalidateAll();
            notifyListeners();
        } else {
            // Before flush, an invalidate-all replaces whatever was queued with the single empty
            // marker.
            pendingPushes = emptyList(pendingPushes);
        }
    }

    public static boolean isSyncEnabled() {
        return InitGate.isReady(1) && NativeSyncManager.getStatus() == 1;
    }

    public static boolean isSyncPaused() {
        boolean result;
        if (InitGate.isReady(1)) {
            // Statuses 1 and 3 count. Before InitGate key 1 is ready, the result is always false.
            switch (NativeSyncManager.getStatus()) {
                case 1: case 3: {
                    result = true;
                    break;
                }
                default: {
                    result = false;
                    break;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    final List<String> filterPending(List<String> list) {
        final ArrayList<String> fileEntries = new ArrayList<>();
        // When PushFileReader.read returns true, the result is only the empty marker. Otherwise
        // the file's entries are merged after list, and a null list yields the file entries alone.
        if (PushFileReader.read(context, fileEntries)) {
            list = emptyList(fileEntries);
        } else {
            list = mergeLists(list, fileEntries);
        }
        return list;
    }

    /**
     * Reuses a given list, so any holder of it sees it cleared down to the marker.
     */
    private static List<String> emptyList(List<String> list) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        list.add("");
        return list;
    }

    private static List<String> mergeLists(List<String> list, List<String> list2) {
        // Appends list2 in place unless list already starts with the empty marker, in which case
        // list2 is dropped because everything is being invalidated. [a] plus [b] gives [a, b], but
        // [""] plus [b] stays [""]. A null list returns list2 itself.
        if (list == null || list.isEmpty() || !list.get(0).isEmpty()) {
            if (list == null) {
                list = list2;
            } else {
                list.addAll(list2);
            }
        }
        return list;
    }
}
