/*
 * Fades a URL field's hint by turning each animated value into the alpha of the given colour state
 * list.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.opera.android.widget.UrlFieldEditText;

public final class HintColorListener implements ValueAnimator.AnimatorUpdateListener {

    final UrlFieldEditText editText;

    final ColorStateList hintColors;

    public HintColorListener(UrlFieldEditText editText, ColorStateList hintColors) {
        this.editText = editText;
        this.hintColors = hintColors;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; withAlpha gives every state's colour that same
        // alpha, from 0 to 255.
        editText.setHintTextColor(hintColors.withAlpha(((Integer) animation.getAnimatedValue()).intValue()));
    }
}
