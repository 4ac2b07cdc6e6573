package unnamed;

/**
 * Delivers onTabSelected with the prior current tab, which may be null, and the new non-null tab.
 */
final class TabSelectedNotifier implements TabModelNotifier {
    final TabModel model;
    final Tab2 previous;
    final Tab2 selected;

    TabSelectedNotifier(TabModel tabModel, Tab2 tab2, Tab2 tab3) {
        model = tabModel;
        previous = tab2;
        selected = tab3;
    }

    @Override
    public final void notifyObserver(TabModelObserver tabModelObserver) {
        tabModelObserver.onTabSelected(previous, selected);
    }
}
