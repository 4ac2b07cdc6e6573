/*
 * Saves and restores the browser's open tabs for a TabModel. Phases and a one-shot discard flag
 * live in the "sessionrestore" SharedPreferences, and the tab state lives in the private file
 * appstate.bin. restore reads that file in DESERIALIZE, or takes an empty state if discard was
 * set, then enters RESTORE_STATE and rebuilds the tabs through applyState. scheduleSave posts at
 * most one DelayedSaveTask five seconds ahead, which starts a StateSaveTask on the thread pool.
 * saveTask and loadTask mark a pending save and an unfinished write and coordinate those classes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

public final class SessionRestore {
    private SessionPhase phase;
    public SessionPhase initialPhase;
    public SessionPhase previousPhase;
    /**
     * Non-null from saveStateAsync until the write's onPostExecute; DelayedSaveTask waits while it
     * is set.
     */
    public StateSaveTask loadTask;
    /**
     * Non-null while a delayed save is posted; scheduleSave adds nothing more until
     * DelayedSaveTask clears it.
     */
    public DelayedSaveTask saveTask;
    public final Handler handler = new Handler();
    public final Context context = AppServices.getContext();
    private final SharedPreferences prefs = context
            .getSharedPreferences("sessionrestore", Context.MODE_PRIVATE);
    private final TabModel owner;

    public SessionRestore(TabModel owner) {
        this.owner = owner;
    }

    public final void setDiscardAtStartup(boolean discard) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("discard_session_at_startup", discard);
        // commit writes synchronously, unlike the apply used for phases, so the discard flag is on
        // disk when this returns.
        editor.commit();
    }

    public final boolean isDiscardAtStartup() {
        // A value stored under another type throws ClassCastException and reads as false.
        try {
            return this.prefs.getBoolean("discard_session_at_startup", false);
        } catch (ClassCastException e) {
            return false;
        }
    }

    public final void setPhase(SessionPhase newPhase) {
        this.phase = newPhase;
        this.savePhase("phase", newPhase);
    }

    public final void savePhase(String key, SessionPhase newPhase) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // The phase is stored as its ordinal and written asynchronously with apply.
        editor.putInt(key, newPhase.ordinal());
        editor.apply();
    }

    public final SessionPhase loadPhase(String key) {
        int ordinal;
        try {
            // A missing key or a value of another type gives NOT_RUNNING.
            ordinal = prefs.getInt(key, SessionPhase.NOT_RUNNING.ordinal());
        } catch (ClassCastException e) {
            ordinal = SessionPhase.NOT_RUNNING.ordinal();
        }
        SessionPhase[] phases = SessionPhase.values();
        SessionPhase phase;
        // An ordinal outside the constants also gives NOT_RUNNING; with five constants a stored 7
        // reads as NOT_RUNNING and 2 as RESTORE_STATE.
        if (ordinal < 0 || ordinal >= phases.length) {
            phase = SessionPhase.NOT_RUNNING;
        } else {
            phase = phases[ordinal];
        }
        return phase;
    }

    public static boolean isRestoring(SessionPhase phase) {
        return phase == SessionPhase.DESERIALIZE || phase == SessionPhase.RESTORE_STATE;
    }

    public static boolean isNotRunning(SessionPhase phase) {
        return phase == SessionPhase.NOT_RUNNING;
    }

    /** pages: the hosts of the internal pages whose entries come back (other operaui entries go). */
    public final void restore(Set<String> pages) {
        // The saved session comes back unless it was marked to be discarded; the mark holds once.
        boolean discard = isDiscardAtStartup();
        // The flag is cleared before the state is read, so it affects only this startup.
        setDiscardAtStartup(false);
        SessionState state = discard ? SessionState.emptyState() : readState(pages);
        // This replaces the DESERIALIZE phase set inside readState; scheduleSave ignores requests
        // during both phases.
        setPhase(SessionPhase.RESTORE_STATE);
        applyState(state);
    }

    /**
     * Reads the saved state file; falls back to an empty state when it cannot be read.
     */
    public final SessionState readState(Set<String> set) {
        DataInputStream dataIn = null;
        SessionState state;
        try {
            this.setPhase(SessionPhase.DESERIALIZE);
            // File layout: an int version, then the TabSessionState read with the set of internal
            // page hosts to keep.
            dataIn = new DataInputStream(new BufferedInputStream(context.openFileInput("appstate.bin")));
            int version = dataIn.readInt();
            // A version other than 1 throws a RuntimeException, which the IOException handler does
            // not catch, so it leaves readState after finally closes the stream.
            if (version != 1) {
                throw new RuntimeException("Unhandled version " + version + ", expected " + 1);
            }
            state = new SessionState(TabSessionState.readFrom(dataIn, set));
        } catch (IOException ex) {
            // A missing or unreadable file, including FileNotFoundException from openFileInput,
            // yields an empty state instead of an error.
            state = SessionState.emptyState();
        } finally {
            AppInfo.closeQuietly(dataIn);
        }

        return state;
    }

    public final void scheduleSave() {
        // Saves are skipped while restoring, and a second call before the posted task runs is
        // ignored.
        if (!isRestoring(this.phase) && this.saveTask == null) {
            this.saveTask = new DelayedSaveTask(this, (byte) 0);
            // If posting fails the task is dropped, so a later call can try to schedule again.
            if (!this.handler.postDelayed(this.saveTask, 5000L)) {
                Log.e("SessionRestore", "Failed to schedule saving of state.");
                this.saveTask = null;
            }

        }
    }

    public final void saveStateAsync() {
        this.loadTask = new StateSaveTask(this, (byte) 0);

        try {
            // The owner's session state is taken on the calling thread and written on AsyncTask's
            // thread pool; a rejected execution is swallowed.
            this.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new SessionState[]{new SessionState(this.owner.getSessionState())});
        } catch (RejectedExecutionException e) {
        }

    }

    public final void applyState(SessionState sessionState) {
        final TabModel model = this.owner;
        TabSessionState state = sessionState.state;
        Tab2 previous = null;

        try {
            // Each tab is added after the previous one, so saved order is kept; private tabs also
            // raise privateTabCount.
            for (int i = 0; i < state.tabs.size(); ++i) {
                Tab2 newTab = state.tabs.get(i).create(model.tabFactory);
                if (newTab.isPrivate()) {
                    ++model.privateTabCount;
                }
                model.addTab(previous, newTab, false);

                previous = newTab;
            }

            // An empty restore still leaves one tab: the model's default tab becomes current.
            if (model.tabs.isEmpty()) {
                model.setCurrentTab(model.createDefaultTab());
            } else {
                model.setCurrentTab(model.tabs.get(state.selectedIndex));
            }

            model.notifyCountChanged();

            AppServices.getAnalytics().onEventData(model.currentTab);
        } catch (Throwable e) {
            // Drop the partially restored tabs
            model.tabs.clear();
            model.currentTab = null;
            // After clearing the partial tabs the original error is rethrown to restore's caller.
            throw e;
        }

    }
}
