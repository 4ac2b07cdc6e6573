/*
 * Bus subscriber that ties one CompositeListener to changes of its setting and to the startup
 * signal.
 */
package unnamed;

import com.squareup.otto.Subscribe;

final class EventReceiver {
    final CompositeListener listener;

    private EventReceiver(CompositeListener one) {
        listener = one;
    }

    EventReceiver(CompositeListener one, byte two) {
        this(one);
    }

    @Subscribe
    public final void onAccountChanged(StringEvent event) {
        if (listener.appKey.equals(event.key)) {
            if (listener.isSessionEnabled()) {
                listener.group.activate();
                listener.group.transition(listener.session, listener.phase);
            } else {
                // Listeners are stepped back to NONE while the group is still active; clearing
                // active first would make transition a no-op and leave listeners in their last
                // phase.
                listener.group.transition(listener.session, TrackingPhase.NONE);
                ListenerGroup group = listener.group;
                if (group.active) {
                    group.active = false;
                }
            }
        }
    }

    @Subscribe
    public final void onSignal(StartupEvent event) {
        listener.start();
    }
}
