/*
 * Slides the URL field's start-side padding (right in RTL layouts, left otherwise) between a fixed
 * focused value and a value that centres the hint. Each animateToTarget call replaces any running
 * 200 ms animation. UrlFieldTextWatcher uses the same fields and methods to jump straight to a
 * padding. The layout direction is read only once, in the constructor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.opera.android.widget.UrlFieldEditText;

public final class UrlFieldHintAnimator {

    final int focusedPadding;

    final UrlFieldEditText editText;

    ValueAnimator animator;

    private final boolean isRtl;

    private Animator.AnimatorListener listener;

    /**
     * The last target given to an animation, not necessarily the padding actually reached; it
     * starts at 0, so a first target of 0 starts no animation.
     */
    private int lastPadding;

    public UrlFieldHintAnimator(UrlFieldEditText editTextP, int focusedPadding) {
        editText = editTextP;
        listener = new CursorVisibilityListener(this);
        isRtl = AppInfo.isRtl(editText);
        animator = new ValueAnimator();
        this.focusedPadding = focusedPadding;
    }

    public final void animateToTarget() {
        int targetPadding = computeTargetPadding();
        if (lastPadding == targetPadding) {
            return;
        }
        if (animator.isStarted()) {
            animator.cancel();
        }
        // Starting from the current padding lets an interrupted slide carry on from where it
        // stopped.
        animator = ValueAnimator.ofInt(currentPadding(), targetPadding);
        animator.setDuration(200L);
        animator.addListener(listener);
        animator.addUpdateListener(new PaddingUpdateListener(this));
        animator.start();
        lastPadding = targetPadding;
    }

    // Unfocused, the hint is centred horizontally in the field
    final int computeTargetPadding() {
        if (editText.isFocused()) {
            return focusedPadding;
        }
        float width = editText.getPaint().measureText(editText.getHint().toString());
        // For example, a field 400 wide with a hint measuring 120.6 gives 200 - 121 / 2 = 200 - 60
        // = 140. A hint wider than the field gives a negative value.
        return (editText.getWidth() / 2) - (Math.round(width) / 2);
    }

    final int currentPadding() {
        return isRtl ? editText.getPaddingRight() : editText.getPaddingLeft();
    }

    final void applyPadding(int padding) {
        if (isRtl) {
            editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), padding, editText.getPaddingBottom());
        } else {
            editText.setPadding(padding, editText.getPaddingTop(), editText.getPaddingRight(), editText.getPaddingBottom());
        }

    }
}
