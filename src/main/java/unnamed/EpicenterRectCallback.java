/*
 * Supplies a transition epicenter from the bounds of the owner's view, computed once.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.view.View;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    private Rect cachedRect;
    final EpicenterHolder owner;

    public EpicenterRectCallback(EpicenterHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        View v;
        // Stays null until the owner has a view; after the first computation the same rectangle is
        // returned, even if the view later moves.
        if (cachedRect == null && (v = owner.epicenterView) != null) {
            cachedRect = HomescreenUtils.getViewRect(v);
        }
        return cachedRect;
    }
}
