/*
 * Builder for FragmentNavigation. create starts from the same defaults as the short constructors:
 * defaultTransition, no tag, requestCode -1 and both flags false. Callers may change the public
 * tag and transition fields, and build copies all fields into a new FragmentNavigation.
 */
package unnamed;

import android.support.v4.app.Fragment;

public final class FragmentNavigationBuilder {
    private boolean addToBackStack;
    private boolean allowStateLoss;
    private Fragment fragment;
    private int requestCode;
    public String tag;
    public int transition;

    private FragmentNavigationBuilder(final Fragment fragment) {
        this.transition = FragmentNavigation.defaultTransition();
        this.tag = null;
        this.requestCode = -1;
        this.addToBackStack = false;
        this.allowStateLoss = false;
        this.fragment = fragment;
    }

    public static FragmentNavigationBuilder create(final Fragment fragment) {
        return new FragmentNavigationBuilder(fragment);
    }

    public final FragmentNavigation build() {
        return new FragmentNavigation(this.fragment, this.transition, this.requestCode, this.tag, this.addToBackStack, this.allowStateLoss);
    }
}
