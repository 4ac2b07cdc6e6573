/*
 * On a BooleanFlag event carrying false, removes the stored entry for pushed content 43 and, if
 * the handler is initialized, resets that content's version to 0.
 */
package unnamed;

import com.opera.android.PushedContentHandler;
import com.squareup.otto.Subscribe;

public final class DynamicContentReset {
    private final PushedContentHandler handler;

    public DynamicContentReset(final PushedContentHandler handler) {
        this.handler = handler;
    }

    @Subscribe
    public final void onEvent(final BooleanFlag booleanFlag) {
        if (!booleanFlag.value) {
            // The string key matches how PrefIntSaver stores key 43, through String.valueOf.
            handler.prefs.edit().remove("43").apply();
            if (handler.initialized) {
                PushedContentHandler.setDynamicContentVersion(43, 0);
            }
        }
    }
}
