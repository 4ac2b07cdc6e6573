// Stand-in for the web engine's ContentViewRenderView: a layout holding the surface view that the
// engine would draw into, and the window and content view core it shows. Nothing is drawn.
// parentView is the view shown before it and hidden after it
// (its surface: the page views around the render view in the browser's layout stay shown).
package org.chromium.content.browser;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import org.chromium.ui.base.WindowAndroid;

public class ContentViewRenderView extends FrameLayout {
    private static long nextPointer = 1;
    public long nativeContentViewRenderView;
    public final SurfaceView surfaceView;
    public WindowAndroid window;
    public ContentViewCore contentViewCore;
    public boolean overlayVideoMode;
    public View parentView;
    /** Whether the shown tab is active; nothing is drawn either way. */
    public boolean active;

    public ContentViewRenderView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new FrameLayout.LayoutParams(-1, -1));
        parentView = surfaceView;
    }

    /** Initializes with the window. */
    public void onNativeLibraryLoaded(WindowAndroid window) {
        this.window = window;
        nativeContentViewRenderView = nextPointer++;
    }

    public void setContentViewCore(ContentViewCore core) {
        contentViewCore = core;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Asks the compositor for a frame; nothing is drawn here. */
    public void requestRender() {
    }

    public void destroy() {
        window = null;
        contentViewCore = null;
        nativeContentViewRenderView = 0L;
    }

    public void nativeSetOverlayVideoMode(long pointer, boolean enabled) {
        overlayVideoMode = enabled;
    }
}
