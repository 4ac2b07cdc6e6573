/*
 * Moves the intro wave toward a target level in steps of at most 0.02, one step per second, each
 * animated over 850 ms. setTargetProgress cancels any pending step and schedules a new one only
 * when the wave is below the target. For example, with target 0.98 and level 0.50, the wave goes
 * 0.52, 0.54 and so on, reaching 0.98 after 24 steps, then stops posting.
 */
package unnamed;

final class ProgressAnimator implements Runnable {
    private float targetProgress;
    final IntroFragment owner;

    ProgressAnimator(IntroFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        float level = this.owner.waveView.getAnimatedLevel();
        boolean reached;
        if (level >= this.targetProgress) {
            reached = true;
        } else {
            reached = false;
        }

        // Creep towards the target in small steps
        if (!reached) {
            float next = Math.min(this.targetProgress, level + 0.02F);
            this.owner.waveView.animateToLevel(next, 850);
            this.owner.handler.postDelayed(this, 1000L);
        }

    }

    public final void setTargetProgress(float target) {
        this.owner.handler.removeCallbacks(this);
        this.targetProgress = target;
        float level = this.owner.waveView.getAnimatedLevel();
        if (level < this.targetProgress) {
            this.owner.handler.postDelayed(this, 1000L);
        }

    }
}
