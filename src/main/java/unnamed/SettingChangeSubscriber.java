/*
 * Bus subscriber that the settings fragment registers while its view exists. Every StringEvent,
 * whatever its key, reruns setupViews on the owner.
 */
package unnamed;

import com.squareup.otto.Subscribe;

final class SettingChangeSubscriber {
    private final PermissionSettingsFragment owner;

    private SettingChangeSubscriber(PermissionSettingsFragment thiz) {
        owner = thiz;
    }

    SettingChangeSubscriber(PermissionSettingsFragment thiz, byte flag) {
        this(thiz);
    }

    @Subscribe
    public final void onStringEvent(StringEvent event) {
        owner.setupViews();
    }

}
