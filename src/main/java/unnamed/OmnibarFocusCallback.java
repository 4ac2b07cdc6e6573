/*
 * Reacts to the omnibar showing or hiding. On show it logs a screen_enter analytics event, hides
 * any current content, gives the menu host a countdown task and runs a PendingRunTask at once. On
 * hide it closes the keyboard, expands the bar and posts a reset of the search engine to its
 * default.
 */
package unnamed;

final class OmnibarFocusCallback extends EmptyOmniListener {
    final BaseBrowserActivity host;

    OmnibarFocusCallback(BaseBrowserActivity host) {
        this.host = host;
    }

    @Override
    public final void onVisibilityChanged(boolean show) {
        if (show) {
            AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("screen_enter").put("destination", "omnibar").build());

            if (host.currentContent != null) {
                host.hideCurrentContent();
            }

            host.menuHost.pendingTask = new CountdownRunnable(new PendingFlushTask(host.menuHost));
            new PendingRunTask(host.menuHost).run();
        } else {
            ViewFinder.hideActivityKeyboard(host);
            host.barController.setExpanded(true);

            host.handler.post(new FlushQueueTask(this));
        }
    }
}
