/*
 * One-shot pre-draw hook that prepares a shared-element transition when the observed view is about
 * to draw. It removes itself and takes the target view out of the transition. It then renames
 * matching views inside the provided view to their shared names, and gives the transition the
 * remaining views plus the target.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Map;

public final class SharedElementPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ArrayList sharedElements;
    final ViewProvider viewProvider;
    final View targetView;
    final Map sharedNames;
    final Map sharedViews;
    final View observedView;
    final Transition transition;

    public SharedElementPreDrawListener(View observedView, Transition transition, View targetView, ViewProvider viewProvider, Map sharedNames, Map sharedViews, ArrayList sharedElements) {
        this.observedView = observedView;
        this.transition = transition;
        this.targetView = targetView;
        this.viewProvider = viewProvider;
        this.sharedNames = sharedNames;
        this.sharedViews = sharedViews;
        this.sharedElements = sharedElements;
    }

    @Override
    public final boolean onPreDraw() {
        observedView.getViewTreeObserver().removeOnPreDrawListener(this);
        if(transition != null) {
            transition.removeTarget(targetView);
        }

        View newView = viewProvider.getView();
        if(newView != null) {
            if(!sharedNames.isEmpty()) {
                AppInfo.mapViews(sharedViews, newView);
                // Keeps only views whose names appear as values of sharedNames; for example, with
                // {hero -> thumb}, the view named thumb is then renamed hero.
                sharedViews.keySet().retainAll(sharedNames.values());

                for (Map.Entry<String, String> stringStringEntry : ((Map<String, String>) sharedNames).entrySet()) {
                    String name = stringStringEntry.getValue();
                    View view = (View) sharedViews.get(name);
                    if (view != null) {
                        view.setTransitionName(stringStringEntry.getKey());
                    }
                }
            }

            if(transition != null) {
                AppInfo.collectViews(sharedElements, newView);
                // The shared views are removed, leaving only non-shared views, and the target is
                // then added back.
                sharedElements.removeAll(sharedViews.values());
                sharedElements.add(targetView);
                AppInfo.applyTransition(transition, sharedElements);
            }
        }

        // Returning true lets the current draw go ahead.
        return true;
    }
}
