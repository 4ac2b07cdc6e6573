/*
 * A ViewFactory whose scroller is a plain ViewAnimator and whose attach does nothing.
 */
package unnamed;

import android.view.View;

final class NoOpViewFactory implements ViewFactory {
    @Override
    public final FeedScroller createScroller() {
        return new ViewAnimator();
    }

    @Override
    public final void attach(View view) {
    }
}
