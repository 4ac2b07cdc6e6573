/*
 * When a collapse animation ends, passes the stored ImeAction to the OmniLayout's state handler
 * and then clears the layout's pending animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.opera.android.bar.OmniLayout;

public final class CollapseAnimationListener extends AnimatorListenerAdapter {

    final OmniLayout layout;

    final ImeAction target;

    public CollapseAnimationListener(OmniLayout omniLayout, ImeAction imeAction) {
        this.layout = omniLayout;
        this.target = imeAction;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        OmniLayout.getStateHandler(this.layout).onTabChanged(this.target);
        OmniLayout.clearPendingAnimator(this.layout);
    }
}
