package unnamed;

import com.squareup.otto.Subscribe;

final class EventReceiver2 {
    private final PermissionSettingsFragment owner;

    private EventReceiver2(PermissionSettingsFragment thiz) {
        owner = thiz;
    }

    /**
     * The byte argument is ignored.
     */
    EventReceiver2(PermissionSettingsFragment thiz, byte flag) {
        this(thiz);
    }

    /**
     * Any StringEvent, whatever its name, rebuilds the settings views.
     */
    @Subscribe
    public final void onStringEvent(StringEvent event) {
        owner.setupViews();
    }

}
