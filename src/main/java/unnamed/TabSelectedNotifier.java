/*
 * Delivers onTabSelected with the earlier current tab, possibly null, and the new one;
 * setCurrentTab sends it only for a non-null new tab.
 */
package unnamed;

final class TabSelectedNotifier implements TabModelNotifier {
    final TabModel model;
    final Tab2 previous;
    final Tab2 selected;

    TabSelectedNotifier(TabModel tabModel, Tab2 previous, Tab2 selected) {
        model = tabModel;
        this.previous = previous;
        this.selected = selected;
    }

    @Override
    public final void notifyObserver(TabModelObserver tabModelObserver) {
        tabModelObserver.onTabSelected(previous, selected);
    }
}
