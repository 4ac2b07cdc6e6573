/*
 * Keeps the URL field's padding in step with its text. Any non-empty text snaps the padding
 * straight to the focused value. Deleting the last characters reports the clear to the field and
 * snaps to the computed target. A change that leaves the field empty without removing anything
 * runs the animated transition instead.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.opera.android.widget.UrlFieldEditText;

public final class UrlFieldTextWatcher implements TextWatcher {

    final UrlFieldEditText editText;

    public UrlFieldTextWatcher(UrlFieldEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Snapping cancels the running animation first, and onAnimationEnd then makes the cursor
        // visible again. applyPadding leaves the animator's lastPadding unchanged, so a later
        // animateToTarget still compares against the last animated target.
        if (!TextUtils.isEmpty(editText.getText())) {
            UrlFieldHintAnimator iconHintAnimator = UrlFieldEditText.getHintAnimator(editText);
            iconHintAnimator.animator.cancel();
            int targetPadding = iconHintAnimator.focusedPadding;
            if (iconHintAnimator.currentPadding() == targetPadding) {
                return;
            }
            iconHintAnimator.applyPadding(targetPadding);
        } else if (before > 0) {
            UrlFieldEditText.onTextCleared(editText);
            UrlFieldHintAnimator iconHintAnimator = UrlFieldEditText.getHintAnimator(editText);
            iconHintAnimator.animator.cancel();
            int targetPadding = iconHintAnimator.computeTargetPadding();
            if (iconHintAnimator.currentPadding() == targetPadding) {
                return;
            }
            iconHintAnimator.applyPadding(targetPadding);
        } else {
            UrlFieldEditText.getHintAnimator(editText).animateToTarget();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
