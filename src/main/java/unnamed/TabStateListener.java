/*
 * Forwards TabAnimationListener callbacks to the WebTab's observer as animation start, frame and
 * end events, adding the WebTab as the tab argument; the byte constructor argument is ignored.
 */
package unnamed;

final class TabStateListener implements TabAnimationListener {
    final WebTab tabGroup;

    private TabStateListener(WebTab tabGroup) {
        this.tabGroup = tabGroup;
    }

    TabStateListener(WebTab tabGroup, byte b) {
        this(tabGroup);
    }

    @Override
    public final void onStart() {
        tabGroup.observer.onAnimationStart(tabGroup);
    }

    @Override
    public final void onEnd() {
        tabGroup.observer.onAnimationEnd(tabGroup);
    }

    @Override
    public final void onFrame(int state, float progress, int from, int to) {
        tabGroup.observer.onAnimationFrame(tabGroup, state, progress, from, to);
    }
}
