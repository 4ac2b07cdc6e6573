/*
 * Connects pull-to-refresh to a ContentViewCore. Starting a drag attaches the pull view to the
 * content container, set below the top controls. Refreshing reloads the page through the web
 * contents' navigation controller, and finishing detaches the view. The parent checks keep a
 * second attach or detach from doing anything.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import org.chromium.content.browser.ContentViewCore;

/**
 * Overrides specific {@link RefreshController} methods to act accordingly to {@link
 * ContentViewCore}.
 */
public final class ContentViewRefreshController extends RefreshController {

    /**
     * May be null; onDragStarted and onRefreshFinished then do nothing.
     */
    private final ContentViewCore contentViewCore;

    public ContentViewRefreshController(ContentViewCore contentViewCore, Context context) {
        super(context);
        this.contentViewCore = contentViewCore;
    }

    @Override
    public final void performRefresh() {
        // Unlike the drag and finish hooks, this needs a non-null contentViewCore.
        contentViewCore.webContents.getNavigationController().reload();
    }

    @Override
    public final void onDragStarted(PullRefreshView pullToReload) {
        if (contentViewCore != null && pullToReload.getParent() == null) {
            contentViewCore.containerView.addView(pullToReload);
            // Read after addView, which gives a view without params the container's defaults; the
            // cast expects FrameLayout params.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pullToReload
                    .getLayoutParams();
            layoutParams.topMargin = contentViewCore.getTopControlsHeightPix();
            pullToReload.requestLayout();
        }
    }

    @Override
    public final void onRefreshFinished(PullRefreshView pullToReload) {
        if (contentViewCore != null && pullToReload.getParent() != null) {
            contentViewCore.containerView.removeView(pullToReload);
        }
    }
}
