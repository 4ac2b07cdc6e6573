/*
 * One notification that TabModel.notifyObservers delivers to each observer in turn.
 */
package unnamed;

interface TabModelNotifier {
    void notifyObserver(TabModelObserver observer);
}
