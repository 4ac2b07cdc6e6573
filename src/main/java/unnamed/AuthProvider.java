/*
 * Base for one sign-in account whose state lives in shared preferences. Sign-in time, name and
 * photo URI are kept under keys built from providerId; the sign-in time key being present is what
 * makes isSignedIn true. After sign-in, startChecks runs one check per UploadTask from
 * getAccounts, counting tasks already saved as passed without running them again. onCheckFinished
 * counts the answers down, then gives every listener queued by whenReady the combined result and
 * empties the queue. logOut wipes the stored state and the check results, so the next startChecks
 * reruns every check.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public abstract class AuthProvider {

    public final int providerId;

    protected final AccountPreferences preferences;
    /**
     * Listeners waiting in whenReady; emptied each time notifyListeners runs.
     */
    private final ListenerList<AuthListener> listeners = new ListenerList<>();
    private final Object lock = new Object();
    /**
     * Checks still awaiting an answer; startChecks begins a round only when this is 0.
     */
    private int pendingChecks;
    /**
     * Result of the current round, true only if every check in it passed; logOut resets it to
     * false.
     */
    private boolean allChecked;

    public AuthProvider(final int providerId, final AccountPreferences preferences) {
        this.providerId = providerId;
        this.preferences = preferences;
    }

    public abstract List<UploadTask> getAccounts();

    public abstract void checkAccount(AuthListener callback);

    public boolean isSignedIn() {
        return this.preferences.preferences.contains(AccountPreferences.signedInKey(this));
    }

    public final String getAccountName() {
        return this.preferences.preferences.getString(AccountPreferences.nameKey(this), null);
    }

    public final Uri getProfileUri() {
        final String uri = this.preferences.preferences.getString(AccountPreferences.uriKey(this), null);
        return uri != null ? Uri.parse(uri) : null;
    }

    /**
     * Answers at once only when there is at least one account and the last round ended with every
     * check passed. Otherwise the listener waits for the next round to finish, so with no round
     * started it is never called.
     */
    public final void whenReady(AuthListener listener) {
        if (hasAccounts() && isReady()) {
            listener.onResult(true);
        } else {
            this.listeners.add(listener);
        }
    }

    public final boolean hasAccounts() {
        return getAccounts().size() > 0;
    }

    public final boolean isReady() {
        return this.pendingChecks == 0 && this.allChecked;
    }

    protected final void startChecks() {
        // Does nothing when signed out or while a round is running. It works on a copy of the
        // list, so the count matches the tasks it walks.
        if (isSignedIn() && pendingChecks == 0) {
            final List<UploadTask> accounts = new ArrayList<>(getAccounts());
            final int numPending = accounts.size();
            this.pendingChecks = numPending;
            // No tasks: the round ends at once as passed, and waiting listeners hear true.
            if (pendingChecks == 0) {
                this.allChecked = true;
                notifyListeners();
            } else {
                for (UploadTask account : accounts) {
                    // Tasks saved as passed count as answered right away, so onCheckFinished can
                    // run inside this loop. Example: with 3 tasks, 2 of them saved, two calls here
                    // drop pendingChecks to 1, and the started task's callback ends the round.
                    if (!this.preferences.preferences.getBoolean(AccountPreferences.checkKey(this, account), false)) {
                        account.start(new ProviderCheckCallback(this, account, numPending));
                    } else {
                        onCheckFinished(true, numPending);
                    }
                }
            }
        }
    }

    public void logOut(AuthListener listener) {
        // Removing the sign-in time is what makes isSignedIn false from here on.
        setSignedInTime(false);
        setProfileUri(null);
        setAccountName(null);
        for (UploadTask account : getAccounts()) {
            // Stored as false so every check runs again after the next sign-in.
            this.preferences.saveCheckResult(this, account, false);
        }
        this.allChecked = false;
        // The listener may be null; otherwise it hears true straight away, since every step above
        // only writes local state.
        if (listener != null) {
            listener.onResult(true);
        }
    }

    protected final void setSignedInTime(boolean signedIn) {
        AccountPreferences preferences = this.preferences;
        if (signedIn) {
            // Stores the current time in milliseconds, which getActiveProvider compares across
            // providers.
            preferences.preferences.edit().putLong(AccountPreferences.signedInKey(this), System.currentTimeMillis()).apply();
        } else {
            preferences.preferences.edit().remove(AccountPreferences.signedInKey(this)).apply();
        }
    }

    protected final void setProfileUri(Uri uri) {
        AccountPreferences preferences = this.preferences;
        if (uri != null) {
            preferences.preferences.edit().putString(AccountPreferences.uriKey(this), uri.toString()).apply();
        } else {
            preferences.preferences.edit().remove(AccountPreferences.uriKey(this)).apply();
        }
    }

    protected final void setAccountName(String name) {
        AccountPreferences preferences = this.preferences;
        if (name != null) {
            preferences.preferences.edit().putString(AccountPreferences.nameKey(this), name).apply();
        } else {
            preferences.preferences.edit().remove(AccountPreferences.nameKey(this)).apply();
        }
    }

    /**
     * numberPending is the size the round started with, so equality with pendingChecks marks the
     * first answer. Example: a round of 3 answering true, false, true. The first answer sets true,
     * the second gives false, and the third keeps false. pendingChecks then reaches 0 and
     * listeners get false.
     */
    final void onCheckFinished(boolean allChecked, int numberPending) {
        synchronized (this.lock) {
            // The first response sets the result, later ones can only clear it.
            boolean lastResponse = this.pendingChecks == numberPending;
            this.allChecked = (!lastResponse && allChecked
                    && this.allChecked) || (lastResponse && allChecked);
            this.pendingChecks--;
            if (pendingChecks == 0) {
                notifyListeners();
            }
        }
    }

    private void notifyListeners() {
        // Each queued listener hears exactly one round's result, because the list is cleared right
        // after.
        for (AuthListener listener : this.listeners) {
            listener.onResult(this.allChecked);
        }
        this.listeners.clear();
    }

}
