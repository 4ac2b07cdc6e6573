package unnamed;

import android.view.View;

/**
 * Media frame layout listener of a SourceCountHolder: after each layout it posts a
 * LayoutHeightUpdater, which fits the frame height to the first image view.
 */
final class LayoutChangeListener implements View.OnLayoutChangeListener {
    final SourceCountHolder owner;

    LayoutChangeListener(SourceCountHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Posted, because a height change requests a new layout.
        view.post(new LayoutHeightUpdater(this));
    }
}
