/*
 * Drives one end margin of the toolbar's content view from an integer animator, updating the
 * layout on each frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class LayoutMarginListener implements ValueAnimator.AnimatorUpdateListener {
    final BaseToolbar host;
    /**
     * Passed to AppInfo.setEndMargin as its first argument.
     */
    final boolean reverse;
    final ViewGroup.MarginLayoutParams params;

    LayoutMarginListener(BaseToolbar host, boolean reverse, ViewGroup.MarginLayoutParams params) {
        this.host = host;
        this.reverse = reverse;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, for example one built with ofInt; any other
        // type makes this cast throw.
        AppInfo.setEndMargin(reverse, this.params, ((Integer) animation.getAnimatedValue()).intValue());
        // Passing the changed params back through setLayoutParams makes the new margin take effect
        // on this frame.
        host.contentView.setLayoutParams(this.params);
    }
}
