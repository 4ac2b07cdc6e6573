/*
 * The per-frame step of AnimatedProgressBar. It moves the shown progress toward targetProgress,
 * stepping and re-posting itself while animate is set, or jumping straight to the target
 * otherwise. It stops once the two are equal.
 */
package unnamed;

final class ProgressStepRunnable implements Runnable {
    final AnimatedProgressBar progressBar;

    ProgressStepRunnable(AnimatedProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        if (this.progressBar.getProgress() != this.progressBar.targetProgress) {
            if (this.progressBar.animate) {
                // Moves a quarter of the remaining distance, rounded away from zero. Example: 0 to 100 steps
                // by 25.
                this.progressBar.setProgressDirect(this.progressBar.getProgress() + (this.progressBar.targetProgress > this.progressBar.getProgress() ? (((this.progressBar.targetProgress - this.progressBar.getProgress()) + 3) / 4) : (((this.progressBar.targetProgress - this.progressBar.getProgress()) - 3) / 4)));
                // Re-posts itself every 16 ms, roughly one 60 Hz frame. Each step moves at least 1
                // without overshooting, e.g. a gap of -1 gives (-1-3)/4 = -1, so the loop always
                // reaches the target.
                this.progressBar.postOnAnimationDelayed(this, 16L);
                return;
            }
            // With animation off the target is applied in one step, and no further step is posted.
            this.progressBar.setProgressDirect(this.progressBar.targetProgress);
        }
    }
}
