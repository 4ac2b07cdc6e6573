/*
 * Removes a global layout listener from a view's current tree observer, either when a dialog is
 * dismissed or when the holder of the returned remover runs it.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

final class LayoutListenerRemover implements Runnable {
    final View view;
    final ViewTreeObserver.OnGlobalLayoutListener listener;

    LayoutListenerRemover(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        this.view = view;
        this.listener = onGlobalLayoutListener;
    }

    public final void run() {
        // The observer is fetched again at run time and checked with isAlive, because calling
        // methods on a dead ViewTreeObserver throws IllegalStateException.
        ViewTreeObserver observer = this.view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeGlobalOnLayoutListener(this.listener);
        }
    }
}
