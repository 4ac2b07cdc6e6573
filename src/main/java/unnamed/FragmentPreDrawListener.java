/*
 * Runs one pass of shared-element setup just before the scene root next draws. The listener holds
 * everything the pass needs. In onPreDraw it unregisters itself and, when a transition exists,
 * rebuilds that transition's targets from the shared views captured for this fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

final class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TransitionImpl transitionImpl;
    final Object transition;
    final ArrayList targets;
    final View sceneRoot;
    final ViewState2 state;
    final boolean isBack;
    final Fragment fragment;
    final Fragment otherFragment;

    FragmentPreDrawListener(TransitionImpl transitionImpl, View sceneRoot, Object transition, ArrayList targets, ViewState2 state, boolean isBack, Fragment fragment, Fragment otherFragment) {
        this.transitionImpl = transitionImpl;
        this.sceneRoot = sceneRoot;
        this.transition = transition;
        this.targets = targets;
        this.state = state;
        this.isBack = isBack;
        this.fragment = fragment;
        this.otherFragment = otherFragment;
    }

    @Override
    public final boolean onPreDraw() {
        // Unregisters first so the work happens on a single frame; staying registered would rerun
        // it before every draw.
        this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.transition != null) {
            HomescreenUtils.removeTargets(this.transition, this.targets);
            // The same list is reused: old targets are removed from the transition and the list is
            // emptied before it goes to setTargets with the newly captured views.
            this.targets.clear();
            ArrayMap<String, View> namedViews = TransitionImpl.captureSharedElements(this.transitionImpl, this.state, this.isBack, this.fragment);
            HomescreenUtils.setTargets(this.transition, this.state.placeholderView, namedViews, this.targets);
            TransitionImpl.applySharedElements(this.transitionImpl, namedViews, this.state);
            TransitionImpl.dispatchSharedElements(this.fragment, this.otherFragment, this.isBack, namedViews);
        }
        // Returning true lets the frame draw.
        return true;
    }
}
