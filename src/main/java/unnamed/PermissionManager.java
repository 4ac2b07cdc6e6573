/*
 * Stores per-origin permission statuses in managers that can be stacked, and answers the browser's
 * permission requests. Each manager keeps its own origin map under its own lock and falls back to
 * its parent chain on reads. Removals can walk the same chain and stop at the first layer that
 * holds the entry. A request first computes a status for each type from the OS state, fixed rules
 * and stored or default settings. If any type needs asking, a PermissionRequest is registered and
 * driven to the end; otherwise the callback is answered at once. Stored changes notify matching
 * subscribers and are forwarded to the delegate as inherited.
 */
package unnamed;

import android.util.Log;

import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.op.PermissionCallback;
import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionStatusVector;
import com.opera.android.op.PermissionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.chromium.base.ApplicationStatus;
import org.chromium.ui.base.WindowAndroid;

public abstract class PermissionManager {
    /**
     * Shared by all managers and advanced only when a request needs asking, so immediate answers
     * use no id.
     */
    private static int nextRequestId = 0;
    /**
     * Advanced by PermissionBridge when it subscribes.
     */
    static int nextSubscriptionId = 0;
    /**
     * Receives each change from this manager as an inherited notification.
     */
    protected PermissionManager delegate;
    /**
     * Requests waiting on a dialog or the OS, keyed by request id. An entry is removed when the
     * request completes or is cancelled.
     */
    final HashMap<Integer, PermissionRequest> pendingRequests = new HashMap();
    /**
     * Read lookups and searching removals continue here when this layer has nothing. It is null at
     * the top of the chain.
     */
    protected PermissionManager parent;
    /**
     * This is not created here, so a subclass must assign it before any lookup. It is keyed by
     * origin, and notification and push-messaging entries are stored under NOTIFICATIONS.
     */
    protected HashMap<String, PermissionMap> permissionsByOrigin;
    /**
     * Guards only this manager's origin map. Walks up the chain hold one manager's lock at a time.
     */
    protected final Object lock = new Object();
    final HashMap<Integer, PermissionSubscription> subscriptions = new HashMap();
    /**
     * Keyed by makeKey(origin, type). A list is present only while it has subscribers.
     */
    final HashMap<String, ArrayList<PermissionSubscription>> subscriptionsByKey = new HashMap();

    public abstract void resetOrigin(String origin);

    public abstract void resetPermission(String origin, PermissionType permissionType);

    /**
     * The remember flag decides where a dialog answer is stored. In DelegatingPermissionManager,
     * true writes to the parent.
     */
    public abstract void updateStatus(String origin, PermissionType permissionType, PermissionStatus permissionStatus, boolean remember);

    PermissionManager(PermissionManager parent) {
        this.parent = parent;
    }

    final void setDelegate(PermissionManager delegate) {
        this.delegate = delegate;
    }

    /**
     * The first layer that holds any entry for the origin wins, even if it lacks the type asked
     * about, and a parent's entry is then not consulted. Returns null when no layer knows the
     * origin.
     */
    public final PermissionMap getPermissions(String origin) {
        Object currentLock;
        PermissionManager permissionManager = this;
        do {
            currentLock = permissionManager.lock;
            synchronized (currentLock) {
                PermissionMap permissionMap = permissionManager.permissionsByOrigin.get(origin);
                if (permissionMap != null) {
                    return new PermissionMap(permissionMap);
                }
            }
            permissionManager = permissionManager.parent;
        } while (permissionManager != null);
        return null;
    }

    public Set<String> getOrigins() {
        Set<String> unmodifiableSet;
        synchronized (this.lock) {
            // Returns a snapshot taken under the lock, so later changes do not show up in the
            // returned set.
            unmodifiableSet = Collections.unmodifiableSet(new HashSet(this.permissionsByOrigin.keySet()));
        }
        return unmodifiableSet;
    }

    /**
     * Works out the status a request starts from. Some types have fixed answers regardless of
     * stored data. Other types read the stored map, with the settings default as the fallback.
     * Push messaging loops once and is answered as NOTIFICATIONS.
     */
    private PermissionStatus getEffectiveStatus(String origin, PermissionType permissionType) {
        while (true) {
            PermissionStatus defaultStatus = getDefaultStatus(permissionType);
            switch (permissionType) {
                case PUSH_MESSAGING:
                    // Push messaging follows the notifications permission.
                    permissionType = PermissionType.NOTIFICATIONS;
                    break;
                case MIDI:
                    return PermissionStatus.GRANTED;
                // This is fixed even though getDefaultStatus reads a background-sync setting.
                case BACKGROUND_SYNC:
                    return PermissionStatus.GRANTED;
                case DURABLE_STORAGE:
                    return PermissionStatus.DENIED;
                case MIDI_SYSEX:
                case PROTECTED_MEDIA_IDENTIFIER:
                    return PermissionStatus.DENIED;
                default:
                    // If no layer has the origin, the settings default is returned, which may be
                    // null for types with no setting.
                    PermissionMap findPermission = getPermissions(origin);
                    if (findPermission == null) {
                        return defaultStatus;
                    }
                    return findPermission.getStatus(permissionType, defaultStatus);
            }
        }
    }

    protected final void setStatus(String origin, PermissionType permissionType, PermissionStatus permissionStatus) {
        synchronized (this.lock) {
            // Push messaging is stored under NOTIFICATIONS, so both types share one stored answer.
            if (permissionType == PermissionType.PUSH_MESSAGING) {
                permissionType = PermissionType.NOTIFICATIONS;
            }
            PermissionMap permissionMap = this.permissionsByOrigin.get(origin);
            if (permissionMap == null) {
                permissionMap = new PermissionMap();
                this.permissionsByOrigin.put(origin, permissionMap);
            }
            // Writing the same status again does nothing: no notification, no onChanged and no
            // event.
            if (permissionMap.getStatus(permissionType, null) != permissionStatus) {
                // Subscribers run under this lock and before the new value is stored, so a
                // callback that reads this manager back still sees the previous status.
                notifySubscribers(origin, permissionType, permissionStatus, false);
                permissionMap.setStatus(permissionType, permissionStatus);
                onChanged();
                EventBus.post(new PermissionChangedEvent());
            }
        }
    }

    /**
     * Clears one stored answer and reports the type's default to subscribers. With searchParents
     * true, it walks up the chain and acts on the first layer that has the type for the origin.
     * With false, only this layer is checked.
     */
    protected final void removePermission(String origin, PermissionType permissionType, boolean searchParents) {
        if (permissionType == PermissionType.PUSH_MESSAGING) {
            permissionType = PermissionType.NOTIFICATIONS;
        }
        Object currentLock;
        PermissionManager permissionManager = this;
        do {
            currentLock = permissionManager.lock;
            synchronized (currentLock) {
                PermissionMap permissionMap = permissionManager.permissionsByOrigin.get(origin);
                if (permissionMap != null) {
                    if (permissionMap.getStatus(permissionType, null) != null) {
                        // Subscribers are told the settings default, which is what lookups fall
                        // back to once the entry is gone, unless another layer still holds one.
                        permissionManager.notifySubscribers(origin, permissionType, getDefaultStatus(permissionType), false);
                        permissionMap.statuses.remove(permissionType);
                        // An origin with no statuses left is dropped, so getOrigins stops listing
                        // it.
                        if (permissionMap.statuses.isEmpty()) {
                            permissionManager.permissionsByOrigin.remove(origin);
                        }
                        permissionManager.onChanged();
                        EventBus.post(new PermissionChangedEvent());
                        return;
                    }
                }
            }
            if (searchParents) {
                permissionManager = permissionManager.parent;
            } else {
                return;
            }
        } while (permissionManager != null);
    }

    /**
     * Removes the whole origin from the first layer that has it. That layer's subscribers hear the
     * default for each type stored there. The search does not continue to parents once one layer
     * has handled it.
     */
    public final void removeOrigin(String origin, boolean searchParents) {
        PermissionManager permissionManager = this;
        do {
            synchronized (permissionManager.lock) {
                PermissionMap permissionMap = permissionManager.permissionsByOrigin.get(origin);
                if (permissionMap != null) {
                    // Keys are stored types, so a push-messaging subscriber is reached through the
                    // NOTIFICATIONS case in notifySubscribers.
                    for (PermissionType permissionType : permissionMap.statuses.keySet()) {
                        permissionManager.notifySubscribers(origin, permissionType, getDefaultStatus(permissionType), false);
                    }
                    permissionManager.permissionsByOrigin.remove(origin);
                    permissionManager.onChanged();
                    EventBus.post(new PermissionChangedEvent());
                    return;
                }
            }
            if (searchParents) {
                permissionManager = permissionManager.parent;
            } else {
                return;
            }
        } while (permissionManager != null);
    }

    /**
     * Only this layer is cleared. Subscribers hear each stored type's default, and the map is then
     * replaced. Unlike the remove methods, it neither calls onChanged nor posts
     * PermissionChangedEvent.
     */
    public void clear() {
        synchronized (this.lock) {
            for (Map.Entry<String, PermissionMap> entry : this.permissionsByOrigin.entrySet()) {
                String origin = entry.getKey();
                for (PermissionType permissionType : entry.getValue().statuses.keySet()) {
                    notifySubscribers(origin, permissionType, getDefaultStatus(permissionType), false);
                }
            }
            this.permissionsByOrigin = new HashMap();
        }
    }

    /**
     * Read from settings on every call. PUSH_MESSAGING uses the notifications setting and
     * BACKGROUND_SYNC its own. Keys are looked up exactly as written, so renaming one
     * loses the stored default.
     */
    public static PermissionStatus getDefaultStatus(PermissionType permissionType) {
        if (permissionType == PermissionType.PUSH_MESSAGING) {
            permissionType = PermissionType.NOTIFICATIONS;
        }
        SettingsManager settings = AppServices.getSettings();
        // Types with no setting keep -1, which matches no ordinal, so they get null. A stored
        // value outside the three ordinals also yields null.
        int i = -1;
        switch (permissionType) {
            case AUDIO_CAPTURE:
                i = settings.getInt("permission_permission_defualt");
                break;
            case VIDEO_CAPTURE:
                i = settings.getInt("camera_permission_defualt");
                break;
            case GEOLOCATION:
                i = settings.getInt("location_permission_defualt");
                break;
            case NOTIFICATIONS:
                i = settings.getInt("notifications_permission_defualt");
                break;
            case BACKGROUND_SYNC:
                i = settings.getInt("background_sync_permission_defualt");
                break;
        }
        // Maps the stored ordinal back to its status. For example, a stored value equal to
        // GRANTED.ordinal() yields GRANTED.
        return i == PermissionStatus.ASK.ordinal() ? PermissionStatus.ASK : i == PermissionStatus.GRANTED.ordinal() ? PermissionStatus.GRANTED : i == PermissionStatus.DENIED.ordinal() ? PermissionStatus.DENIED : null;
    }

    /**
     * Hook called after each stored change. It does nothing here.
     */
    protected void onChanged() {
    }

    /**
     * Builds one starting status per requested type. A push-messaging request from an origin that
     * differs from the top origin is denied outright. An OS denial makes the stored answer DENIED
     * as well. In other cases the effective status is used, and a DENIED one also makes the OS
     * status count as DENIED, so it cannot cause asking. For example, with the OS at ASK and
     * GEOLOCATION stored as GRANTED, the stored status stays GRANTED, but the OS ASK still marks
     * the request for asking.
     */
    public final int requestPermissions(ChromiumTab chromiumTab, PermissionType[] types, String origin, String topOrigin, PermissionCallback permissionCallback) {
        WindowAndroid windowAndroid = chromiumTab.getWindowAndroid();
        PermissionStatus[] statuses = new PermissionStatus[types.length];
        Object askUser = null;
        for (int i = 0; i < types.length; i++) {
            boolean crossOrigin;
            if (types[i] == PermissionType.PUSH_MESSAGING) {
                crossOrigin = !origin.equals(topOrigin);
            } else {
                crossOrigin = false;
            }
            if (crossOrigin) {
                statuses[i] = PermissionStatus.DENIED;
            } else {
                PermissionStatus permissionStatus;
                PermissionStatus permissionStatus2 = SystemPermissions.getPermissionStatus(windowAndroid, types[i]);
                if (permissionStatus2 == PermissionStatus.DENIED) {
                    permissionStatus = permissionStatus2;
                    permissionStatus2 = PermissionStatus.DENIED;
                } else {
                    permissionStatus = permissionStatus2;
                    permissionStatus2 = getEffectiveStatus(origin, types[i]);
                }
                statuses[i] = permissionStatus2;
                if (statuses[i] == PermissionStatus.DENIED) {
                    permissionStatus = PermissionStatus.DENIED;
                }
                // Any single ASK, stored or from the OS, sends the whole request through a
                // PermissionRequest.
                if (statuses[i] == PermissionStatus.ASK || permissionStatus == PermissionStatus.ASK) {
                    askUser = 1;
                }
            }
        }
        int requestId = -1;
        if (askUser == null) {
            // Nothing needs asking, so the callback runs before this method returns.
            respond(permissionCallback, statuses);
        } else {
            requestId = nextRequestId;
            nextRequestId = requestId + 1;
            // The status array is handed over and filled in by the request, which becomes the
            // final answer.
            PermissionRequest permissionRequest = new PermissionRequest(this, chromiumTab, requestId, types, statuses, origin, isPersistent(), permissionCallback);
            this.pendingRequests.put(Integer.valueOf(requestId), permissionRequest);
            // This may show a dialog or start an OS request. If every type is settled, it may
            // complete at once.
            permissionRequest.processNext();
        }
        return requestId;
    }

    /**
     * When true, the dialog offers a pre-ticked don't-ask-again box, and ticking it sends the
     * answer to updateStatus with remember set.
     */
    protected boolean isPersistent() {
        return true;
    }

    /**
     * Copies the statuses into a native vector in the same order and runs the callback once.
     */
    static void respond(PermissionCallback permissionCallback, PermissionStatus[] permissionStatusArr) {
        PermissionStatusVector permissionStatusVector = new PermissionStatusVector(permissionStatusArr.length);
        for (int i = 0; i < permissionStatusArr.length; i++) {
            permissionStatusVector.set(i, permissionStatusArr[i]);
        }
        permissionCallback.Run(permissionStatusVector);
    }

    final void removeRequest(int requestId) {
        this.pendingRequests.remove(Integer.valueOf(requestId));
    }

    /**
     * Only a GRANTED status is checked again against the OS. If ApplicationStatus.getLastTrackedFocusedActivity() yields no
     * BaseActivity, the error is logged and the stored grant is returned.
     */
    final PermissionStatus getStatus(PermissionType permissionType, String origin) {
        PermissionStatus effectiveStatus = getEffectiveStatus(origin, permissionType);
        if (effectiveStatus != PermissionStatus.GRANTED) {
            return effectiveStatus;
        }
        BaseActivity activity = null;
        try {
            activity = (BaseActivity) ApplicationStatus.getLastTrackedFocusedActivity();
        } catch (ClassCastException e) {
            Log.e("PermissionManager", "All activities must inherit from OperaBaseActivity!", e);
        }
        if (activity != null) {
            // The OS answer replaces the stored grant. For example, a stored GRANTED with the OS
            // at ASK returns ASK.
            return SystemPermissions.getPermissionStatus(activity.windowHelper, permissionType);
        }
        return effectiveStatus;
    }

    /**
     * Appends the type's string form to the origin with no separator. Subscriptions and
     * notifications both build keys through this method, so the two match.
     */
    static String makeKey(String origin, PermissionType permissionType) {
        return origin + permissionType;
    }

    /**
     * Calls the subscribers listening on an origin and type. When inherited is true, the change
     * came from another manager, and it is skipped here if this manager holds its own entry for
     * that origin and type. Each pass forwards to the delegate as inherited. A change to
     * NOTIFICATIONS made in this manager then repeats as a PUSH_MESSAGING change. For example,
     * setting push messaging reaches subscribers for NOTIFICATIONS first, then those for
     * PUSH_MESSAGING, each also forwarded to the delegate.
     */
    private void notifySubscribers(String origin, PermissionType permissionType, PermissionStatus permissionStatus, boolean inherited) {
        while (true) {
            ArrayList<PermissionSubscription> arrayList = this.subscriptionsByKey.get(makeKey(origin, permissionType));
            if (arrayList != null) {
                boolean notify;
                if (inherited) {
                    // A change coming from the parent is hidden by an own entry for the same origin and type.
                    PermissionMap permissionMap = this.permissionsByOrigin.get(origin);
                    PermissionType storedType = permissionType == PermissionType.PUSH_MESSAGING ? PermissionType.NOTIFICATIONS : permissionType;
                    notify = permissionMap == null || permissionMap.getStatus(storedType, null) == null;
                } else {
                    notify = true;
                }
                if (notify) {
                    // Iterates over a copy so callbacks may unsubscribe. The contains check skips
                    // any subscription removed earlier in the same pass.
                    for (PermissionSubscription permissionSubscription : new ArrayList<>(arrayList)) {
                        if (arrayList.contains(permissionSubscription)) {
                            respond(permissionSubscription.callback, new PermissionStatus[]{permissionStatus});
                        }
                    }
                }
            }
            if (this.delegate != null) {
                this.delegate.notifySubscribers(origin, permissionType, permissionStatus, true);
            }
            // Inherited passes never repeat, so the push-messaging pass happens once and only for
            // this manager's own changes.
            if (inherited || permissionType != PermissionType.NOTIFICATIONS) {
                return;
            }
            permissionType = PermissionType.PUSH_MESSAGING;
            inherited = false;
        }
    }
}
