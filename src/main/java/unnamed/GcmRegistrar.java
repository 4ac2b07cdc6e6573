package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

/**
 * Keeps the GCM token, persists it in shared preferences and reports it to listeners. Background
 * tasks read service, so it is only touched under lock.
 */
public final class GcmRegistrar {
    int state = RegistrationState.NONE;

    /** Sender ids for the token. */
    final Set<String> sessionIds = new HashSet<>();

    /** The token reported to listeners. May be null. */
    String pendingToken;

    /** A stored or previous token that is not the one reported to listeners. May be null. */
    String token;

    /** Lifetime of the token, in seconds. No refresh is scheduled unless positive. */
    private long expirationSeconds;

    /** Time the current token was obtained (milliseconds since epoch). */
    private long tokenTime;

    boolean needsUnregister;
    public final Object lock = new Object();
    private final String versionKey;
    private final Context context;
    public final List<PushTokenListener> listeners = new ArrayList<>();
    private boolean listenersNotified;
    public boolean enabled = true;

    /** Handler used to schedule token refreshes. */
    private final Handler handler;

    /** Client used to talk to GCM. Null when it is not available. */
    public GcmClient service;

    public GcmRegistrar(Context context) {
        MainThread.init();
        this.context = context;
        sessionIds.add("YOUR_GCM_SENDER_ID");
        if (AppboyManager.isEnabled()) sessionIds.add("YOUR_SECONDARY_GCM_SENDER_ID");
        handler = new Handler(new RegistrarHandlerCallback(this));
        // An app version code or build fingerprint change invalidates the stored token; e.g.
        // versionCode 120 gives "120|" followed by the fingerprint.
        versionKey = DeviceUtils.getPackageInfo(context).versionCode + "|" + Build.FINGERPRINT;
        SharedPreferences prefs = getPreferences();
        token = prefs.getString("token", null);
        expirationSeconds = prefs.getLong("expiration", 0);
        Set<String> storedSenderIds =
                HomescreenUtils.getStringSet(prefs, "session_ids");
        // The stored token becomes pendingToken only when both the sender set and the version key
        // match; otherwise it stays in token and a new registration is needed.
        if (objectsEqual(sessionIds, storedSenderIds)) {
            // The sender ID matches.
            String storedVersionKey = prefs.getString("version", null);
            if (versionKey.equals(storedVersionKey)) {
                // The version matches, the token is usable.
                pendingToken = token;
                token = null;
                tokenTime = prefs.getLong("time", 0);
            }
        } else if (token != null) {
            // Issue an unregister request since the sender has changed.
            needsUnregister = true;
        }
    }

    /** Returns the shared preferences used by GCM handling. */
    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("gcm_handler", Context.MODE_PRIVATE);
    }

    /** Adds a listener that will receive the device token. */
    public final void addListener(PushTokenListener listener) {
        MainThread.init();
        listeners.add(listener);
        // A listener added after notification gets the current token at once instead of triggering
        // registration.
        if (listenersNotified) {
            listener.onTokenChanged(pendingToken);
        } else {
            requestRegistration();
        }
    }

    /**
     * Makes sure the device is registered, and if not, requests it.
     *
     * This is a no-op if there are no listeners, so it can be called unconditionally
     * whenever push notifications might be needed.
     */
    public final void requestRegistration() {
        if (listeners.isEmpty() || enabled || state != RegistrationState.NONE) return;

        // Without Play Services the reported token is cleared and the client is dropped.
        if (checkPlayServices(context)) {
            synchronized (lock) {
                // Create the client lazily.
                if (service == null) service = GcmClient.create(context);
            }
            // A token from an old sender set is unregistered first; UnregisterTask then calls back
            // here to register anew.
            if (needsUnregister && token != null) {
                if (state == RegistrationState.NONE) {
                    state = RegistrationState.UNREGISTERING;
                    new UnregisterTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else if (state == RegistrationState.NONE) {
                if (pendingToken == null) {
                    state = RegistrationState.REGISTERING;
                    startRegistration();
                } else {
                    // A usable stored token is reported without contacting GCM.
                    notifyListeners(false);
                    setPlatformEnabled(true);
                }
            }
        } else {
            setToken(null);
            setPlatformEnabled(false);
        }
    }

    /**
     * Checks whether Google Play Services is available, reporting the error code otherwise.
     *
     * @return True if Google Play Services is available.
     */
    public static boolean checkPlayServices(Context context) {
        int resultCode = PlayServices.getAvailability(context);
        // Zero means available; any other code shows the error dialog and returns false.
        if (resultCode == 0) return true;
        PlayServices.showErrorDialog(resultCode);
        return false;
    }

    /** Notifies the platform of the token availability or lack thereof. */
    final void setPlatformEnabled(boolean enabled) {
        if (!enabled) {
            // Cleared under lock so a running task's getService sees null and stops talking to
            // GCM.
            synchronized (lock) {
                // Also unset the service to disable actual communication.
                service = null;
            }
        }
        InitGate.post(new SetPlatformEnabledTask(this, enabled), 1);
    }

    /** Performs the actual registration process in the background. */
    private void startRegistration() {
        new RegisterTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Saves current fields into an Editor. */
    private SharedPreferences.Editor saveState(SharedPreferences.Editor edit) {
        if (sessionIds == null) {
            edit.putString("session_ids", null);
        } else {
            String jsonSenderIds = new JSONArray(sessionIds).toString();
            edit.putString("session_ids", jsonSenderIds);
        }
        edit.putLong("time", tokenTime);
        edit.putString("version", versionKey);
        return edit;
    }

    /** Notifies all listeners of the pending token. */
    private void notifyListeners(boolean inResponseToQuery) {
        // Listeners are told only once unless forced. A copy is iterated so a listener may add
        // others during its callback.
        if (!listenersNotified || inResponseToQuery) {
            listenersNotified = true;
            PushTokenListener[] listenersArray =
                    listeners.toArray(new PushTokenListener[listeners.size()]);
            for (PushTokenListener listener : listenersArray) {
                listener.onTokenChanged(pendingToken);
            }
        }
        // Runs even when nobody is notified, so a refresh is always considered.
        scheduleExpiry();
    }

    /** Sets the current GCM token. */
    final void setToken(String newToken) {
        SharedPreferences prefs = getPreferences();
        boolean changed;
        // Stamped on every call, even for an unchanged token, which restarts the expiry window.
        tokenTime = System.currentTimeMillis();
        // A match means newToken equals the reported token, or the stored one when none was
        // reported yet.
        if ((pendingToken != null && objectsEqual(newToken, pendingToken)) ||
            (pendingToken == null && objectsEqual(newToken, token))) {
            // The given token matches what we currently expect.
            changed = false;
            // Promote the stored token if none was reported yet.
            if (pendingToken == null) {
                pendingToken = token;
                token = null;
            }
            saveState(prefs.edit()).apply();
        } else {
            // The reported token, if any, becomes the previous one.
            if (pendingToken != null) token = pendingToken;
            pendingToken = newToken;

            changed = true;
            if (newToken != null) {
                saveState(prefs.edit()).putString("token", newToken).apply();
            } else {
                // A null token wipes every stored value, including sender ids and version key.
                prefs.edit().clear().apply();
            }

            // Listeners are only forced to be notified when there was a previous token.
            if (token == null) changed = false;
        }
        notifyListeners(changed);
    }

    /** Null-safe equality check. */
    private static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    final void scheduleExpiry() {
        MainThread.init();
        if (pendingToken == null || expirationSeconds <= 0 ||
                state != RegistrationState.NONE) {
            return;
        }
        // E.g. a token obtained 1000 s ago with a 3600 s lifetime refreshes in 2,600,000 ms. A
        // tokenTime of 0 makes any positive lifetime already expired.
        long expiry = tokenTime + 1000 * expirationSeconds - System.currentTimeMillis();
        if (expiry <= 0) {
            state = RegistrationState.REGISTERING;
            startRegistration();
        } else {
            // The message comes back here, recomputes the delay and starts registration once it
            // has passed.
            handler.sendEmptyMessageDelayed(RegistrarHandlerCallback.MSG_SCHEDULE_EXPIRY, expiry);
        }
    }

    final GcmClient getService() {
        synchronized (lock) {
            return service;
        }
    }
}
