/*
 * Delivers onTabMoved with the inserted tab and the anchor it was placed after, which is null for
 * a tab placed without an anchor.
 */
package unnamed;

final class TabMovedNotifier implements TabModelNotifier {
    final TabModel model;
    final Tab2 anchor;
    final Tab2 tab;

    TabMovedNotifier(TabModel tabModel, Tab2 tab, Tab2 anchor) {
        model = tabModel;
        this.tab = tab;
        this.anchor = anchor;
    }

    @Override
    public final void notifyObserver(TabModelObserver modelObserver) {
        modelObserver.onTabMoved(tab, anchor);
    }
}
