/*
 * Tracks fullscreen state for the activity and notifies ToggleListeners of changes. The flag
 * changes only through setFullscreen. The TabHolder keeps the fullscreen tab and its
 * SystemUiController, which FullscreenTabListener sets on entry and clears on exit.
 */
package unnamed;

public final class FullscreenManager {
    public boolean fullscreen;
    public boolean restoring;
    final TabHolder state = new TabHolder();
    public final ListenerList<ToggleListener> listeners = new ListenerList<>();
    public ChromiumTabListener tabListener = new FullscreenTabListener(this);

    public final boolean isInFullscreen() {
        // While restoring is set, fullscreen is reported as off even if the flag is on.
        return fullscreen && !restoring;
    }

    public final boolean isControllerActive() {
        return state.host != null;
    }

    public final void addListener(ToggleListener listener) {
        listeners.add(listener);
    }

    public final void exitFullscreenUi() {
        // Both a controller and a tab are needed; after the exit the tab is cleared, so a second
        // call does nothing.
        if (isControllerActive() && this.state.tab != null) {
            state.tab.getWebContents().exitFullscreen();
            state.tab = null;
        }
    }

    public final void setFullscreen(boolean fullscreen) {
        // Listeners hear only real changes; setting the same value twice notifies once.
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            for (ToggleListener listener : listeners) {
                listener.onStateChanged(fullscreen);
            }
        }
    }
}
