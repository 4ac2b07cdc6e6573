package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Ends a floating toolbar popup when its exit animation ends: the popup is dismissed and its
 * content emptied.
 */
final class PopupDismissListener extends AnimatorListenerAdapter {
    private final PopupWindow window;
    private final ViewGroup content;

    PopupDismissListener(PopupWindow window, ViewGroup content) {
        this.window = window;
        this.content = content;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        window.dismiss();
        content.removeAllViews();
    }
}
