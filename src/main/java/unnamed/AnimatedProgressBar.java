/*
 * A progress bar that takes progress on a 0–100 scale and eases toward it. setProgress multiplies
 * the value by the current scale, stores it as targetProgress and posts ProgressStepRunnable for
 * the next animation frame, which moves the real progress. onSizeChanged rescales the maximum to
 * match the width and keeps the same relative progress.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AnimatedProgressBar extends ProgressBar {
    public boolean animate = false;
    private int scale = 1;
    private Runnable progressUpdater = new ProgressStepRunnable(this);
    int targetProgress;

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(this.scale * 100);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The value is turned back into 0–100 under the old scale before the scale changes, then
        // reapplied directly so a resize does not animate.
        int progress = getProgress() / this.scale;
        // Ceiling of width/100, at least 1. Example: width 350 gives scale 4 and max 400, which
        // leaves at least one progress step per pixel.
        this.scale = Math.max(1, (w + 100 - 1) / 100);
        setMax(this.scale * 100);
        setProgressDirect(this.scale * progress);
    }

    @Override
    public void setProgress(int progress) {
        progress *= this.scale;
        // An unchanged target posts nothing, so repeated identical calls cost nothing.
        if (this.targetProgress != progress) {
            this.targetProgress = progress;
            // Removing the pending step first keeps at most one step runnable queued when targets
            // change quickly.
            removeCallbacks(this.progressUpdater);
            postOnAnimation(this.progressUpdater);
        }
    }

    public void setProgressDirect(int progress) {
        super.setProgress(progress);
    }
}
