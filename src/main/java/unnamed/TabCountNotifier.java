/*
 * Reports the model's tab count, read at the moment each observer is notified, through
 * onCountChanged.
 */
package unnamed;

final class TabCountNotifier implements TabModelNotifier {
    final TabModel model;

    TabCountNotifier(TabModel tabModel) {
        model = tabModel;
    }

    @Override
    public final void notifyObserver(TabModelObserver tabModelObserver) {
        tabModelObserver.onCountChanged(model.tabs.size());
    }
}
