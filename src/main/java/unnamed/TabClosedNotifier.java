/*
 * Carries a removed tab so TabModel.notifyObservers can hand it to each observer's onTabRemoved.
 */
package unnamed;

final class TabClosedNotifier implements TabModelNotifier {
    final TabModel model;
    final Tab2 tab;

    TabClosedNotifier(TabModel tabModel, Tab2 tab) {
        model = tabModel;
        this.tab = tab;
    }

    @Override
    public final void notifyObserver(TabModelObserver tabModelObserver) {
        tabModelObserver.onTabRemoved(tab);
    }
}
