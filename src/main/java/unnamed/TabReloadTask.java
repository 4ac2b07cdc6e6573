/*
 * Runs when the tab-open transition ends and highlights the opened tab in the browser fragment
 * with its TransitionMode.
 */
package unnamed;

final class TabReloadTask implements Runnable {
    final TabControllerListener controller;
    final Tab2 tab;

    TabReloadTask(TabControllerListener tabControllerListener, Tab2 tab) {
        controller = tabControllerListener;
        this.tab = tab;
    }

    @Override
    public final void run() {
        controller.manager.fragment.highlightTab(tab, TransitionMode.modeOf(tab));
    }
}
