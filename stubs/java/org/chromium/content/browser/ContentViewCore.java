// Stand-in for the web engine's ContentViewCore: holds the container view, the WebContents, the
// window, the viewport metrics and the scroll listeners of one page view. Nothing is drawn; the
// native calls keep or hand back state only.
package org.chromium.content.browser;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.base.ObserverList;
import org.chromium.content.browser.input.ImeAdapter;
import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.ViewAndroidDelegate;
import org.chromium.ui.base.WindowAndroid;

import unnamed.ContentViewDelegate;
import unnamed.CoreWebContentsObserver;
import unnamed.PopupView;
import unnamed.ScrollChangeListener;
import unnamed.ViewportMetrics;

public class ContentViewCore {
    /** The zoom controls delegate that does nothing, held while no page is attached. */
    public static final Object NO_OP_ZOOM_CONTROLS_DELEGATE = new Object();
    private static final Map<WebContents, ContentViewCore> byWebContents = new WeakHashMap<>();
    private static long nextPointer = 1;

    public final Context context;
    public final String productVersion;
    public ViewGroup containerView;
    public Object containerViewInternals;
    public WebContents webContents;
    public NavigationController navigator;
    public CoreWebContentsObserver webContentsObserver;
    public ContentViewDelegate contentViewClient = new ContentViewDelegate();
    public long nativeContentViewCore;
    public Object zoomControlsDelegate = NO_OP_ZOOM_CONTROLS_DELEGATE;
    public PopupView popupView;
    public Object overscrollRefreshHandler;
    public ImeAdapter imeAdapter;
    public Object pastePopupMenu;
    public Object smartClipDataListener;
    public ViewAndroidDelegate viewAndroidDelegate;
    /** Top controls height (px) and whether they shrink the page. */
    public int topControlsHeightPix;
    public boolean topControlsShrinkBlinkSize;
    public float M;
    public float N;
    public final ViewportMetrics viewportMetrics = new ViewportMetrics();
    /** JavaScript interfaces and the objects they keep. */
    public final Map<String, Object> javascriptInterfaces = new HashMap<>();
    public final Set<Object> retainedJavascriptObjects = new HashSet<>();
    public final ObserverList<ScrollChangeListener> scrollChangeListeners = new ObserverList<>();
    public final ObserverList<ScrollChangeListener>.RewindableIterator scrollChangeListenersIterator = scrollChangeListeners.rewindableIterator();
    public long lastInputTime;
    private WindowAndroid window;

    public ContentViewCore(Context context, String productVersion) {
        this.context = context;
        this.productVersion = productVersion;
    }

    public static ContentViewCore fromWebContents(WebContents webContents) {
        return byWebContents.get(webContents);
    }

    public long nativeInit(WebContents webContents, ViewAndroidDelegate delegate, long windowPointer,
            Map<String, Object> javascriptInterfaces) {
        byWebContents.put(webContents, this);
        this.webContents = webContents;
        navigator = webContents == null ? null : webContents.getNavigationController();
        window = WindowAndroid.fromPointer(windowPointer);
        return nextPointer++;
    }

    public WebContents nativeGetWebContentsAndroid(long pointer) {
        return webContents;
    }

    public void nativeOnJavaContentViewCoreDestroyed(long pointer) {
        byWebContents.remove(webContents);
    }

    public Context getContext() {
        return context;
    }

    public WindowAndroid getWindowAndroid() {
        return window;
    }

    /** Called once the view is set up. */
    public void attachImeAdapter() {
    }

    /** Called when the page's URL changes: drops what was shown over the old page. */
    public void i() {
        hidePopupsAndPreserveSelection();
    }

    public void hidePopupsAndPreserveSelection() {
        if (popupView != null && containerView != null) containerView.removeView(popupView);
    }

    /** Detaches from the page's gestures before destroy. */
    public void b() {
        scrollChangeListeners.clear();
    }

    /** onShow / onHide: nothing is drawn, so there is nothing to start or stop. */
    public void e() {
    }

    public void f() {
    }

    public void addScrollChangeListener(ScrollChangeListener listener) {
        scrollChangeListeners.addObserver(listener);
    }

    /** Records the time of the last input event. */
    public void setLastInputTime(long time) {
        lastInputTime = time;
    }

    /** Scrolls the page to the physical pixel offsets and tells the scroll listeners. */
    public void scrollTo(float x, float y) {
        int oldX = (int) viewportMetrics.scrollXPix, oldY = (int) viewportMetrics.scrollYPix;
        viewportMetrics.scrollTo(x, y);
        if ((int) viewportMetrics.scrollXPix != oldX || (int) viewportMetrics.scrollYPix != oldY) {
            for (ScrollChangeListener listener : scrollChangeListeners) listener.onScrollChanged((int) viewportMetrics.scrollXPix - oldX, (int) viewportMetrics.scrollYPix - oldY);
        }
    }

    /** Scrolls by the physical pixel offsets. */
    public void scrollBy(int dx, int dy, boolean fling) {
        scrollTo(viewportMetrics.scrollXPix + dx, viewportMetrics.scrollYPix + dy);
    }

    public int getTopControlsHeightPix() {
        return topControlsHeightPix;
    }

    public boolean doTopControlsShrinkBlinkSize() {
        return topControlsShrinkBlinkSize;
    }

    public void nativeWasResized(long pointer) {
        if (containerView != null) viewportMetrics.viewportHeight = (containerView.getHeight() - (topControlsShrinkBlinkSize ? topControlsHeightPix : 0)) / (viewportMetrics.deviceScaleFactor * viewportMetrics.pageScaleFactor);
    }

    public boolean multiTouchZoomSupported;
    public boolean doubleTapSupported;
    public boolean audioSuspended;

    public void nativeSetMultiTouchZoomSupportEnabled(long pointer, boolean enabled) {
        multiTouchZoomSupported = enabled;
    }

    public void nativeSetDoubleTapSupportEnabled(long pointer, boolean enabled) {
        doubleTapSupported = enabled;
    }

    public void nativeSuspendAudio(long pointer) {
        audioSuspended = true;
    }

    public void nativeResumeSuspendedAudio(long pointer) {
        audioSuspended = false;
    }

    /** Asks for a preview image of the selection; no page is drawn, so none comes. */
    public void nativeRequestSelectionPreview(long pointer, int x, int y, int width, int height,
            int previewWidth, int previewHeight, float scale) {
    }
}
