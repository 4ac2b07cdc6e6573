/*
 * Runs from the view's message queue after an animation. It clears the view's layout state, then
 * either runs and clears the controller's pendingAction or notifies the adapter that its data
 * changed.
 */
package unnamed;

import com.opera.android.history.HistoryAdapterView;

final class EndAnimationRunnable implements Runnable {

    final AnimationController owner;
    final SectionLayout state;

    EndAnimationRunnable(AnimationController controller, SectionLayout state) {
        this.owner = controller;
        this.state = state;
    }

    public final void run() {
        HistoryAdapterView.clearLayoutState(owner.view);
        if (owner.pendingAction != null) {
            owner.pendingAction.run();
            owner.pendingAction = null;
        } else {
            owner.notifyRunnable.run();
        }
    }

}
