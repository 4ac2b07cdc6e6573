/*
 * Listens on an Otto bus and refreshes the toolbar's compression state when the "compression"
 * setting changes.
 */
package unnamed;

import com.squareup.otto.Subscribe;

final class CompressionSettingListener {
    final BaseToolbar tabBar;

    private CompressionSettingListener(BaseToolbar tabBar) {
        this.tabBar = tabBar;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    CompressionSettingListener(BaseToolbar tabBar, byte b) {
        this(tabBar);
    }

    @Subscribe
    public final void onSettingChanged(StringEvent event) {
        // Events for any other key are ignored.
        if ("compression".equals(event.key)) {
            // The stored setting is refreshed from its definition before the toolbar is told to
            // update.
            AppServices.getSettings().update(AppServices.getSettingDefinitions().get("compression"));
            this.tabBar.updateCompression();
        }
    }
}
