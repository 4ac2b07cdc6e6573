// Stand-in for the web engine's GestureStateListener, under the name the app uses: the scroll and
// fling events of a content view.
package unnamed;

public abstract class ScrollChangeListener {
    public void onScrollChanged(int dx, int dy) {
    }

    public void onFlingStarted(int vx, int vy) {
    }

    public void onFlingEnded(int vx, int vy) {
    }

    public void onScrollStarted(int x, int y) {
    }

    public void onScrollEnded(int x, int y) {
    }

    public void onScrollOffsetChanged(int x, int y) {
    }
}
