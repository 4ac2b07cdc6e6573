/*
 * When the animation it listens to ends, marks the ToolbarProgressBar inactive and sets its
 * progress back to 0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.opera.android.custom_views.ToolbarProgressBar;

public final class ProgressResetListener extends AnimatorListenerAdapter {
    final ToolbarProgressBar progressBar;

    public ProgressResetListener(ToolbarProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.progressBar.active = false;
        this.progressBar.setProgress(0);
    }
}
