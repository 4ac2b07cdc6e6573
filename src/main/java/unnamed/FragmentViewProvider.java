/*
 * ViewProvider that returns the fragment's view afresh on each call, so the result is null before
 * that view exists and after it is destroyed.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

final class FragmentViewProvider implements ViewProvider {
    final TransitionImpl transition;
    final Fragment fragment;

    FragmentViewProvider(TransitionImpl transition, Fragment fragment) {
        this.transition = transition;
        this.fragment = fragment;
    }

    @Override
    public final View getView() {
        return this.fragment.getView();
    }
}
