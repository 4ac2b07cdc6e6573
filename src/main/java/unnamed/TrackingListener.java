/*
 * Callback contract that CompositeListener implements and fans out to each member listener.
 */
package unnamed;

import com.opera.android.analytics.CustomEvent;

import java.util.Collection;
import java.util.Set;

public interface TrackingListener {
    void onMessage(String arg0);

    /**
     * CompositeListener does not forward these five session callbacks or stop directly; it turns
     * them into TrackingPhase targets that ListenerGroup delivers as PhaseTransition steps.
     */
    void onSession(BaseActivity activity);

    void onSessionStarted(BaseActivity activity);

    void onSessionUpdated(BaseActivity activity);

    void onSessionPaused(BaseActivity activity);

    void onSessionEnded(BaseActivity activity);

    void resume();

    void pause();

    /**
     * Through ListenerGroup, member listeners receive this at most once, after the startup signal
     * and while their group is active.
     */
    void start();

    void stop();

    void onDestroy();

    void onEventData(Tab2 tab);

    void onItemClick(FavoriteEventKey event);

    void onKeyValue(String key, String value);

    void onPageStateChanged(BinaryRecord record);

    void onNamedEvent(String arg0);

    void onFlagEvent(String arg0, boolean arg1);

    void onTimedEvent(String arg0, Long arg1);

    void onDetailedEvent(String arg0, String arg1, String arg2, String arg3);

    void onCustomEvent(CustomEvent event);

    void onCustomEventDone(CustomEvent event);

    void onTextEvent(String arg0);

    void onVisibilityChanged(boolean arg0);

    /**
     * CompositeListener names these saved, used and percentage and passes them on unchanged.
     */
    void onSwipe(float arg0, float arg1, int arg2);

    void onOpen();

    void onFocus();

    void onBlur();

    void onClose();

    void onIndexChanged(int arg0);

    void onEnabledChanged(boolean enabled);

    void onLoad();

    void onRefresh();

    void onUnload();

    void reset();

    void onTabsChanged(Set<RateUsReason> reasons);

    void onSelectionChanged(Collection<Integer> arg0);
}
