/*
 * Forwards a scrollbar listener's awaken call to a ScrollbarFrameLayout, so its scroll bars are
 * shown again.
 */
package unnamed;

import com.opera.android.history.ScrollbarFrameLayout;

public final class ScrollbarHook implements ScrollbarListener {
    final ScrollbarFrameLayout scrollbarFrame;

    public ScrollbarHook(ScrollbarFrameLayout scrollbarFrame) {
        this.scrollbarFrame = scrollbarFrame;
    }

    @Override
    public final void awaken() {
        this.scrollbarFrame.awakenScrollBars();
    }
}
