/*
 * Runnable that announces a change to one setting key by posting a StringEvent with that key on
 * EventBus when run.
 */
package unnamed;

import com.opera.android.settings.UserSettingsContentProvider;

public final class SettingsChangeTask implements Runnable {
    final UserSettingsContentProvider provider;
    final String key;

    public SettingsChangeTask(UserSettingsContentProvider provider, String key) {
        this.provider = provider;
        this.key = key;
    }

    @Override
    public final void run() {
        EventBus.post(new StringEvent(this.key));
    }
}
