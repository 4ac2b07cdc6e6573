package unnamed;

import com.opera.android.analytics.CustomEvent;

import java.util.Collection;
import java.util.Set;

/**
 * Stand-in for the usage-statistics service tracker, the third listener of AppServices' analytics:
 * that service is not rebuilt here, so this listener records nothing.
 */
public final class DefaultTracker implements TrackingListener {
    @Override
    public final void onMessage(String arg0) {
    }

    @Override
    public final void onSession(BaseActivity arg0) {
    }

    @Override
    public final void onSessionStarted(BaseActivity arg0) {
    }

    @Override
    public final void onSessionUpdated(BaseActivity arg0) {
    }

    @Override
    public final void onSessionPaused(BaseActivity arg0) {
    }

    @Override
    public final void onSessionEnded(BaseActivity arg0) {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onEventData(Tab2 arg0) {
    }

    @Override
    public final void onItemClick(FavoriteEventKey arg0) {
    }

    @Override
    public final void onKeyValue(String arg0, String arg1) {
    }

    @Override
    public final void onPageStateChanged(BinaryRecord arg0) {
    }

    @Override
    public final void onNamedEvent(String arg0) {
    }

    @Override
    public final void onFlagEvent(String arg0, boolean arg1) {
    }

    @Override
    public final void onTimedEvent(String arg0, Long arg1) {
    }

    @Override
    public final void onDetailedEvent(String arg0, String arg1, String arg2, String arg3) {
    }

    @Override
    public final void onCustomEvent(CustomEvent arg0) {
    }

    @Override
    public final void onCustomEventDone(CustomEvent arg0) {
    }

    @Override
    public final void onTextEvent(String arg0) {
    }

    @Override
    public final void onVisibilityChanged(boolean arg0) {
    }

    @Override
    public final void onSwipe(float arg0, float arg1, int arg2) {
    }

    @Override
    public final void onOpen() {
    }

    @Override
    public final void onFocus() {
    }

    @Override
    public final void onBlur() {
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onIndexChanged(int arg0) {
    }

    @Override
    public final void onEnabledChanged(boolean arg0) {
    }

    @Override
    public final void onLoad() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onUnload() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onTabsChanged(Set<RateUsReason> arg0) {
    }

    @Override
    public final void onSelectionChanged(Collection<Integer> arg0) {
    }
}
