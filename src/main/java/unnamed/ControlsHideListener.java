package unnamed;

/**
 * Single-step strategy: show passes 1029 at once with no delayed message. Hide passes 0, the same
 * as the two-step strategy.
 */
final class ControlsHideListener implements UiStrategy {
    final SystemUiController host;

    private ControlsHideListener(SystemUiController host) {
        this.host = host;
    }

    ControlsHideListener(SystemUiController host, byte unused) {
        this(host);
    }

    @Override
    public final void show() {
        this.host.setVisibility(1029);
    }

    @Override
    public final void hide() {
        this.host.setVisibility(0);
    }
}
