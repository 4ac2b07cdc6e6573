/*
 * When the show/hide animation ends, hides the OmniLayout's left view (GONE) unless show progress
 * is exactly 1.0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.opera.android.bar.OmniLayout;

public final class HideAnimationListener extends AnimatorListenerAdapter {

    final OmniLayout bar;

    public HideAnimationListener(OmniLayout omniLayout) {
        bar = omniLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        boolean z;
        // This is an exact float comparison: any progress short of 1.0, such as 0.99, hides the
        // left view.
        if (bar.getShowProgress() == 1.0f) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            OmniLayout.getLeftView(bar).setVisibility(View.GONE);
        }
    }
}
