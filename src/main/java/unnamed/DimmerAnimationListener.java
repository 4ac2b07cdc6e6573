/*
 * When a dim animation ends, fixes the dimmer at the target alpha, drops its animator reference
 * and refreshes its visibility.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.opera.android.Dimmer;

public final class DimmerAnimationListener extends AnimatorListenerAdapter
{
    final int alpha;
    final Dimmer dimmer;

    public DimmerAnimationListener(Dimmer dimmer, int alpha)
    {
        this.dimmer = dimmer;
        this.alpha = alpha;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        Dimmer.setDimAlpha(dimmer, alpha);
        // The animator is cleared before refreshVisibility, so the refresh runs with no animation
        // recorded on the dimmer.
        dimmer.animator = null;
        Dimmer.refreshVisibility(dimmer);
    }
}
