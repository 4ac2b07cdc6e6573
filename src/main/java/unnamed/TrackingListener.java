package unnamed;

import com.opera.android.analytics.CustomEvent;

import java.util.Collection;
import java.util.Set;

/**
 * CompositeListener does not forward the onSession* calls or stop directly; it turns them into
 * ListenerGroup phase steps. start arrives at most once; the rest are forwarded one-to-one while
 * the group is active.
 */
public interface TrackingListener {
    void onMessage(String arg0);

    void onSession(BaseActivity arg0);

    void onSessionStarted(BaseActivity arg0);

    void onSessionUpdated(BaseActivity arg0);

    void onSessionPaused(BaseActivity arg0);

    void onSessionEnded(BaseActivity arg0);

    void resume();

    void pause();

    void start();

    void stop();

    void onDestroy();

    void onEventData(Tab2 arg0);

    void onItemClick(AnalyticsEvent2 arg0);

    void onKeyValue(String arg0, String arg1);

    void onPageStateChanged(BinaryRecord arg0);

    void onNamedEvent(String arg0);

    void onFlagEvent(String arg0, boolean arg1);

    void onTimedEvent(String arg0, Long arg1);

    void onDetailedEvent(String arg0, String arg1, String arg2, String arg3);

    void onCustomEvent(CustomEvent arg0);

    void onCustomEventDone(CustomEvent arg0);

    void onTextEvent(String arg0);

    void onVisibilityChanged(boolean arg0);

    void onSwipe(float arg0, float arg1, int arg2);

    void onOpen();

    void onFocus();

    void onBlur();

    void onClose();

    void onIndexChanged(int arg0);

    void onEnabledChanged(boolean arg0);

    void onLoad();

    void onRefresh();

    void onUnload();

    void reset();

    void onTabsChanged(Set<RateUsReason> arg0);

    void onSelectionChanged(Collection<Integer> arg0);
}
