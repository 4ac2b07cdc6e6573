/*
 * Snaps a DiscreteSeekBar to a discrete step when the user lets go. Touching the bar stops any
 * snap still running. Releasing it turns the raw progress into a step index and stores it,
 * animates the bar to that step and reports the index to the bar's change listener.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.SeekBar;

import com.opera.android.widget.DiscreteSeekBar;

public final class DiscreteSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final DiscreteSeekBar seekBar;

    public DiscreteSeekBarListener(DiscreteSeekBar seekBar) {
        this.seekBar = seekBar;
    }


    @Override
    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromTouching) {

    }

    @Override
    public final void onStartTrackingTouch(SeekBar sb) {
        // Cancelling a running snap stops it from pulling the thumb away while the user drags.
        if (DiscreteSeekBar.getProgressAnimator(seekBar) != null && DiscreteSeekBar.getProgressAnimator(seekBar).isStarted()) {
            DiscreteSeekBar.getProgressAnimator(seekBar).cancel();
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
        // The stored value is the step index from toIndex, and the animation target is toProgress
        // of that index, so the thumb ends exactly on a step even if the finger stopped between
        // two.
        DiscreteSeekBar.setCurrentValue(seekBar, DiscreteSeekBar.toIndex(seekBar, sb.getProgress()));
        int progress = DiscreteSeekBar.toProgress(seekBar, DiscreteSeekBar.getCurrentValue(seekBar));
        // The animation starts from the raw release position, so the thumb slides to the step over
        // 100 ms instead of jumping.
        DiscreteSeekBar.setProgressAnimator(seekBar, ObjectAnimator.ofInt(sb, "progress", sb.getProgress(), progress));
        DiscreteSeekBar.getProgressAnimator(seekBar).setInterpolator(new DecelerateInterpolator());
        DiscreteSeekBar.getProgressAnimator(seekBar).setDuration(100L);//animation duration
        DiscreteSeekBar.getProgressAnimator(seekBar).start();
        // The change listener is called without a null check, so one must be set before the user
        // can release the bar.
        DiscreteSeekBar.getChangeListener(seekBar).onValueChanged(DiscreteSeekBar.getCurrentValue(seekBar));
    }
}
