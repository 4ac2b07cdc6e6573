/*
 * Event-bus subscriber registered by TabModel's constructor; the key of each StringEvent is passed
 * to every tab in the model's list, in order.
 */
package unnamed;

import java.util.Collections;
import com.squareup.otto.Subscribe;

public final class TabSettingsSubscriber {
    final TabModel tabModel;

    private TabSettingsSubscriber(TabModel model) {
        tabModel = model;
    }

    TabSettingsSubscriber(TabModel model, byte b) {
        this(model);
    }

    @Subscribe
    public final void onPreferenceChanged(StringEvent stringEvent) {
        for (Tab2 tab : Collections.unmodifiableList(tabModel.tabs)) {
            tab.onSettingChanged(stringEvent.key);
        }
    }
}
