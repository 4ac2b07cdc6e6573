package unnamed;

/**
 * Toggles the tab menu on every layout pass.
 */
final class PageActionCallback implements LayoutCallback {
    final BrowserActivity2 host;

    PageActionCallback(BrowserActivity2 host) {
        this.host = host;
    }

    @Override
    public final void onLayout() {
        host.toggleTabMenu();
    }
}
