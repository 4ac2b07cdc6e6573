/*
 * Fans tracking callbacks out to a fixed set of TrackingListeners, gated by a boolean setting read
 * under appKey. Session lifecycle calls record the latest activity and a target TrackingPhase, and
 * ListenerGroup steps its listeners one phase at a time toward that target. All other callbacks go
 * straight to the group's active listeners, which is an empty list while the group is inactive.
 * EventReceiver, registered on the EventBus at construction, reacts when the setting for appKey
 * changes and calls start on the startup signal. The session and phase fields keep updating while
 * the group is inactive, so reactivation can replay the current phase.
 */
package unnamed;

import com.opera.android.analytics.CustomEvent;

import java.util.Collection;
import java.util.Set;

public final class CompositeListener implements TrackingListener {
    /**
     * Settings key whose boolean decides whether the group is active; EventReceiver also compares
     * it with the key of each StringEvent.
     */
    final String appKey;
    final ListenerGroup group;
    /**
     * Most recent activity given to a session callback; it is passed to every phase step and
     * cleared by stop.
     */
    BaseActivity session;
    /**
     * Phase last requested, kept so EventReceiver can bring a re-enabled group back to it.
     */
    int phase = TrackingPhase.NONE;

    public CompositeListener(Collection<TrackingListener> listeners, String key) {
        appKey = key;
        EventBus.register(new EventReceiver(this, (byte) 0));
        group = new ListenerGroup(this, listeners);
        // When the setting is off at construction, the group stays inactive, so transitions and
        // forwarded calls do nothing until EventReceiver activates it.
        if (isSessionEnabled()) {
            group.activate();
        }
    }

    /**
     * Only the first call marks the group started. Listeners get start right away only if the
     * group is active; otherwise ListenerGroup.transition sends it after a later forward move
     * while the group is active.
     */
    public final void start() {
        if (!group.started) {
            group.started = true;
            if (group.active) {
                group.notifyStarted();
            }
        }
    }

    public final void onSession(BaseActivity activity) {
        session = activity;
        phase = TrackingPhase.CREATED;
        group.transition(session, phase);
    }

    public final void onSessionStarted(BaseActivity activity) {
        session = activity;
        phase = TrackingPhase.STARTED;
        group.transition(session, phase);
    }

    /**
     * Keeps the stored session rather than the activity passed in and only requests STARTED, so
     * the group moves to STARTED from whatever phase it holds.
     */
    public final void onSessionUpdated(BaseActivity activity) {
        phase = TrackingPhase.STARTED;
        group.transition(session, phase);
    }

    /**
     * Records the activity and requests RESUMED; ListenerGroup walks one phase at a time from its
     * current phase to it.
     */
    public final void onSessionPaused(BaseActivity activity) {
        session = activity;
        phase = TrackingPhase.RESUMED;
        group.transition(session, phase);
    }

    /**
     * Like onSessionUpdated, this keeps the stored session and only requests CREATED.
     */
    public final void onSessionEnded(BaseActivity activity) {
        phase = TrackingPhase.CREATED;
        group.transition(session, phase);
    }

    /**
     * Transitions to NONE before clearing session, so the backward steps still receive the
     * activity; session stays null until the next onSession, onSessionStarted or onSessionPaused.
     */
    public final void stop() {
        phase = TrackingPhase.NONE;
        group.transition(session, phase);
        session = null;
    }

    /**
     * This and each following callback forward straight to every listener in insertion order;
     * while the group is inactive, activeListeners is empty and the call is dropped, not queued.
     */
    public final void pause() {
        for (TrackingListener listener : group.activeListeners()) {
            listener.pause();
        }
    }

    public final void resume() {
        for (TrackingListener listener : group.activeListeners()) {
            listener.resume();
        }
    }

    public final void onDestroy() {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onDestroy();
        }
    }

    public final void onMessage(String arg0) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onMessage(arg0);
        }
    }

    public final void onEventData(Tab2 arg0) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onEventData(arg0);
        }
    }

    public final void onItemClick(FavoriteEventKey arg0) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onItemClick(arg0);
        }
    }

    public final void onPageStateChanged(BinaryRecord arg0) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onPageStateChanged(arg0);
        }
    }

    public final void onKeyValue(String arg0, String arg1) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onKeyValue(arg0, arg1);
        }
    }

    public final void onFlagEvent(String arg0, boolean arg1) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onFlagEvent(arg0, arg1);
        }
    }

    public final void onTimedEvent(String arg0, Long arg1) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onTimedEvent(arg0, arg1);
        }
    }

    public final void onDetailedEvent(String arg0, String arg1, String arg2, String arg3) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onDetailedEvent(arg0, arg1, arg2, arg3);
        }
    }

    public final void onTextEvent(String arg0) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onTextEvent(arg0);
        }
    }

    public final void onNamedEvent(String arg0) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onNamedEvent(arg0);
        }
    }

    public final void onCustomEvent(CustomEvent arg0) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onCustomEvent(arg0);
        }
    }

    public final void onCustomEventDone(CustomEvent arg0) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onCustomEventDone(arg0);
        }
    }

    public final void onVisibilityChanged(boolean arg0) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onVisibilityChanged(arg0);
        }
    }

    public final void onSwipe(float saved, float used, int percentage) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onSwipe(saved, used, percentage);
        }
    }

    public final void onOpen() {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onOpen();
        }
    }

    public final void onClose() {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onClose();
        }
    }

    public final void onIndexChanged(int arg0) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onIndexChanged(arg0);
        }
    }

    public final void onEnabledChanged(boolean arg0) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onEnabledChanged(arg0);
        }
    }

    public final void onFocus() {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onFocus();
        }
    }

    public final void onBlur() {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onBlur();
        }
    }

    public final void onRefresh() {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onRefresh();
        }
    }

    public final void onLoad() {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onLoad();
        }
    }

    public final void onUnload() {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onUnload();
        }
    }

    public final void reset() {
        for (TrackingListener listener : group.activeListeners()) {
            listener.reset();
        }
    }

    public final void onTabsChanged(Set<RateUsReason> arg0) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onTabsChanged(arg0);
        }
    }

    public final void onSelectionChanged(Collection<Integer> arg0) {
        for (TrackingListener listener : group.activeListeners()) {
            listener.onSelectionChanged(arg0);
        }
    }

    /**
     * The setting is read on every call rather than cached, so EventReceiver sees the current
     * value after a settings change.
     */
    final boolean isSessionEnabled() {
        return AppServices.getSettings().getBoolean(appKey);
    }
}
