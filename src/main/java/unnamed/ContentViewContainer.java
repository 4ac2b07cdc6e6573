/*
 * Hosts a Chromium content render view for a window. The constructor builds the render view from
 * the window's context, loads it with the native window, makes its surface view the window's
 * animation placeholder and records touch-exploration state. Attaching to a window then inserts
 * the render view into the given parent, which must be a ViewGroup because it is cast to one.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import org.chromium.content.browser.ContentViewRenderView;
import org.chromium.ui.base.WindowAndroid;

public final class ContentViewContainer extends FrameLayout {
    public final ContentViewRenderView renderView;
    private ViewParent parentView;

    public ContentViewContainer(WindowAndroid windowAndroid, ViewParent viewParent) {
        super(windowAndroid.getContext().get());
        this.parentView = viewParent;
        this.renderView = new ContentViewRenderView(getContext());
        ContentViewRenderView contentViewRenderView = this.renderView;
        contentViewRenderView.onNativeLibraryLoaded(windowAndroid);
        windowAndroid.animationPlaceholderView = contentViewRenderView.surfaceView;
        windowAndroid.isTouchExplorationEnabled = windowAndroid.accessibilityManager.isTouchExplorationEnabled();
        windowAndroid.refreshWillNotDraw();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            windowAndroid.touchExplorationListener = new TouchExplorationStateListener(windowAndroid);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // The render view goes into the parent, not this container, at index 0 so it sits behind
        // the other children; the null-parent check keeps a second attach from adding it twice.
        if (this.renderView.getParent() == null) {
            ((ViewGroup) this.parentView).addView(this.renderView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        super.onAttachedToWindow();
    }
}
