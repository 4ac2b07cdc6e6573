/*
 * Static wiring for three permission stores: a persistent store, a DelegatingPermissionManager
 * over it, and an in-memory store over that, each exposed through a lazily created
 * PermissionBridge. load and replaceAll reach only the persistent store, while flush clears all
 * three. getPermissionStatus derives a status from Android runtime permissions on a given window.
 */
package unnamed;

import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;

import java.util.Set;

import org.chromium.ui.base.WindowAndroid;

public final class PermissionStores
{
    private static final PersistentPermissionStore persistentStore = new PersistentPermissionStore();
    private static final PermissionManager defaultStore;
    private static final PermissionManager memoryStore;

    private static PermissionBridge defaultView;
    private static PermissionBridge memoryView;

    public static PermissionManager getDefaultStore() {
        return defaultStore;
    }

    public static PermissionManager getMemoryStore() {
        return memoryStore;
    }

    /**
     * Each view is created on first request, wraps the matching store, and is reused afterwards.
     */
    public static PermissionBridge getDefaultView() {
        if (defaultView == null) {
            defaultView = new PermissionBridge(defaultStore);
        }
        return defaultView;
    }
    public static PermissionBridge getMemoryView() {
        if (memoryView == null) {
            memoryView = new PermissionBridge(memoryStore);
        }
        return memoryView;
    }

    public static void load() {
        persistentStore.load();
    }

    public static void replaceAll(Set<String> geoGranted, Set<String> geoDenied, Set<String> mediaGranted, Set<String> mediaDenied) {
        persistentStore.replaceAll(geoGranted, geoDenied, mediaGranted, mediaDenied);
    }

    /**
     * The persistent store is cleared first; its clear override also queues the emptied map to be
     * written to disk.
     */
    public static void flush() {
        persistentStore.clear();
        defaultStore.clear();
        memoryStore.clear();
    }

    static PermissionStatus getPermissionStatus(WindowAndroid window, PermissionType permission)
    {
        PermissionStatus status;

        // The types listed below are reported GRANTED without asking Android; the rest depend on a
        // runtime permission.
        switch(permission)
        {
            case PUSH_MESSAGING:
            case NOTIFICATIONS:
            case MIDI:
            case MIDI_SYSEX:
            case PROTECTED_MEDIA_IDENTIFIER:
            case DURABLE_STORAGE:
            case BACKGROUND_SYNC:
                status = PermissionStatus.GRANTED;
                break;
            default:
                String androidPermission = getAndroidPermission(permission);
                if (androidPermission == null)
                {
                    status = PermissionStatus.DENIED;
                }
                else if (window.hasPermission(androidPermission))
                {
                    status = PermissionStatus.GRANTED;
                }
                else
                {
                    // Example: GEOLOCATION maps to ACCESS_FINE_LOCATION. If that is not held but
                    // can still be requested the result is ASK; if it cannot be requested, DENIED.
                    status = window.canRequestPermission(androidPermission)
                            ? PermissionStatus.ASK
                            : PermissionStatus.DENIED;
                }
                break;
        }

        return status;
    }

    /**
     * Only geolocation, camera and microphone capture have an Android permission; every other type
     * returns null, which getPermissionStatus turns into DENIED.
     */
    static String getAndroidPermission(PermissionType self)
    {
        String permission;

        switch(self)
        {
            case GEOLOCATION:
                permission = "android.permission.ACCESS_FINE_LOCATION";
                break;
            case VIDEO_CAPTURE:
                permission = "android.permission.CAMERA";
                break;
            case AUDIO_CAPTURE:
                permission = "android.permission.RECORD_AUDIO";
                break;
            default:
                permission = null;
        }

        return permission;
    }

    /**
     * Links the stores in both directions. memoryStore is constructed on defaultStore, and
     * defaultStore on persistentStore; then setDelegate points persistentStore at defaultStore and
     * defaultStore at memoryStore.
     */
    static
    {
        defaultStore = new DelegatingPermissionManager(persistentStore);
        memoryStore = new MemoryPermissionStore(defaultStore);

        persistentStore.setDelegate(defaultStore);
        defaultStore.setDelegate(memoryStore);
    }
}
