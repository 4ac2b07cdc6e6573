/*
 * Immutable description of a fragment to show: the fragment plus a transition, request code, tag,
 * and back-stack and state-loss flags. Every constructor ends in the six-argument one. The shorter
 * constructors and static factories fill in defaults: requestCode -1, no tag, both flags false,
 * and a transition from defaultTransition unless one is supplied.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.opera.android.utilities.DisplayUtil;

public class FragmentNavigation {
    public final boolean addToBackStack;
    public final boolean allowStateLoss;
    public final Fragment fragment;
    public final int requestCode;
    public final String tag;
    public final int transition;

    public FragmentNavigation(final Fragment fragment) {
        this(fragment, defaultTransition(), -1, null, false, false);
    }

    public FragmentNavigation(final Fragment fragment, final String tag, final boolean addToBackStack) {
        this(fragment, defaultTransition(), -1, tag, addToBackStack, false);
    }

    public FragmentNavigation(final Fragment fragment, final int transition) {
        // The caller picks the transition; requestCode stays -1 and both flags stay false.
        this(fragment, transition, -1, false);
    }

    public FragmentNavigation(final Fragment fragment, final int transition, final int requestCode, final boolean allowStateLoss) {
        this(fragment, transition, requestCode, null, false, allowStateLoss);
    }

    public FragmentNavigation(final Fragment fragment_, final int transition, final int requestCode, final String tag, final boolean addToBackStack, final boolean allowStateLoss) {
        this.fragment = fragment_;
        this.transition = transition;
        this.requestCode = requestCode;
        this.tag = tag;
        this.addToBackStack = addToBackStack;
        this.allowStateLoss = allowStateLoss;
    }

    public static FragmentNavigation forFragment(final Fragment fragment) {
        // Passes -1, which ends up as requestCode rather than as the transition.
        return forFragmentTransit(fragment, -1);
    }

    public static FragmentNavigation forFragmentTransit(final Fragment fragment, final int transition) {
        // The transition field is fixed at FragmentMode.OVERLAY and the caller's value becomes
        // requestCode. For example, withFade passes 4099, which gives transition OVERLAY and
        // requestCode 4099.
        return new FragmentNavigation(fragment, FragmentMode.OVERLAY, transition, false);
    }

    static int defaultTransition() {
        // Tablet-sized screens get OVERLAY; all others get FULL.
        return DisplayUtil.isTabletSized() ? FragmentMode.OVERLAY : FragmentMode.FULL;
    }

    public static FragmentNavigation withBackStack(Fragment fragment) {
        // Sets transition OVERLAY, requestCode 4099 and allowStateLoss true; addToBackStack stays
        // false.
        return new FragmentNavigation(fragment, FragmentMode.OVERLAY, 4099, true);
    }

    public static FragmentNavigation withFade(Fragment fragment) {
        return forFragmentTransit(fragment, 4099);
    }
}
