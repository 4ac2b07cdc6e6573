/*
 * When an animation ends, the activity's snapshot hider is scheduled 100 ms later, the toolbar is
 * shown again if resumeOnEnd is set, and then the end action runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEndListener extends AnimatorListenerAdapter {
    final BaseBrowserActivity activity;
    final boolean resumeOnEnd;
    final Runnable endAction;

    AnimationEndListener(BaseBrowserActivity browserActivity, boolean flag, Runnable runnable) {
        activity = browserActivity;
        resumeOnEnd = flag;
        endAction = runnable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        activity.handler.postDelayed(activity.snapshotHider, 100L);
        if (resumeOnEnd)
            activity.barController.setToolbarVisible(true);
        // endAction runs at once, while the hider was only posted, so the action always runs
        // before the hider does.
        endAction.run();
    }
}
