/*
 * Tells the view's history adapter its data changed; this is the controller's default action after
 * an animation.
 */
package unnamed;

import com.opera.android.history.HistoryAdapterView;

final class NotifyDataRunnable implements Runnable {

    final AnimationController owner;

    NotifyDataRunnable(AnimationController callback) {
        this.owner = callback;
    }

    public final void run() {
        HistoryAdapterView.getHistoryAdapter(owner.view).notifyDataSetChanged();
    }

}
