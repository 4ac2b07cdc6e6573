// Stand-in for the web engine's ContentViewCore: holds the container view, the WebContents, the
// window, the viewport metrics and the scroll listeners of one page view. The app reaches into it
// under obfuscated field and method names, which are kept here. Nothing is drawn; the native
// calls keep or hand back state only.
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
    /** The empty gesture state that n holds while no page is attached. */
    public static final Object a_2 = new Object();
    private static final Map<WebContents, ContentViewCore> byWebContents = new WeakHashMap<>();
    private static long nextPointer = 1;

    /** Context */
    public final Context d;
    public final String productVersion;
    /** Container view */
    public ViewGroup e;
    /** Container view internals */
    public Object f;
    /** WebContents */
    public WebContents g;
    public NavigationController navigator;
    public CoreWebContentsObserver h;
    /** Content view client */
    public ContentViewDelegate i = new ContentViewDelegate();
    /** Native pointer */
    public long j;
    public Object n = a_2;
    public PopupView o;
    /** Top controls owner */
    public Object p;
    public ImeAdapter q;
    /** Focused editable node, if any */
    public Object r;
    public Object L;
    public ViewAndroidDelegate Q;
    /** Top controls height (px) and whether they shrink the page. */
    public int u;
    public boolean v;
    public float M;
    public float N;
    public final ViewportMetrics w = new ViewportMetrics();
    /** JavaScript interfaces and the objects they keep. */
    public final Map<String, Object> c = new HashMap<>();
    public final Set<Object> b_2 = new HashSet<>();
    public final ObserverList<ScrollChangeListener> l = new ObserverList<>();
    public final ObserverList<ScrollChangeListener>.RewindableIterator m = l.rewindableIterator();
    public long lastInputTime;
    private WindowAndroid window;

    public ContentViewCore(Context context, String productVersion) {
        d = context;
        this.productVersion = productVersion;
    }

    public static ContentViewCore fromWebContents(WebContents webContents) {
        return byWebContents.get(webContents);
    }

    public long nativeInit(WebContents webContents, ViewAndroidDelegate delegate, long windowPointer,
            Map<String, Object> javascriptInterfaces) {
        byWebContents.put(webContents, this);
        g = webContents;
        navigator = webContents == null ? null : webContents.getNavigationController();
        window = WindowAndroid.fromPointer(windowPointer);
        return nextPointer++;
    }

    public WebContents nativeGetWebContentsAndroid(long pointer) {
        return g;
    }

    public void nativeOnJavaContentViewCoreDestroyed(long pointer) {
        byWebContents.remove(g);
    }

    public Context getContext() {
        return d;
    }

    public WindowAndroid getWindowAndroid() {
        return window;
    }

    public WindowAndroid a() {
        return window;
    }

    /** Called once the view is set up. */
    public void j() {
    }

    /** Called when the page's URL changes: drops what was shown over the old page. */
    public void i() {
        hidePopupsAndPreserveSelection();
    }

    /** Removes the popups shown over the container view. */
    public void g() {
        hidePopupsAndPreserveSelection();
    }

    public void hidePopupsAndPreserveSelection() {
        if (o != null && e != null) e.removeView(o);
    }

    /** Detaches from the page's gestures before destroy. */
    public void b() {
        l.clear();
    }

    /** onShow / onHide: nothing is drawn, so there is nothing to start or stop. */
    public void e() {
    }

    public void f() {
    }

    public void a(ScrollChangeListener listener) {
        l.addObserver(listener);
    }

    /** Records the time of the last input event. */
    public void a(long time) {
        lastInputTime = time;
    }

    /** Scrolls the page to the physical pixel offsets and tells the scroll listeners. */
    public void a(float x, float y) {
        int oldX = (int) w.a, oldY = (int) w.b;
        w.scrollTo(x, y);
        if ((int) w.a != oldX || (int) w.b != oldY) {
            for (ScrollChangeListener listener : l) listener.onScrollChanged((int) w.a - oldX, (int) w.b - oldY);
        }
    }

    /** Scrolls by the physical pixel offsets. */
    public void a(int dx, int dy, boolean fling) {
        a(w.a + dx, w.b + dy);
    }

    public int getTopControlsHeightPix() {
        return u;
    }

    public boolean doTopControlsShrinkBlinkSize() {
        return v;
    }

    public void nativeWasResized(long pointer) {
        if (e != null) w.viewportHeight = (e.getHeight() - (v ? u : 0)) / (w.deviceScaleFactor * w.pageScaleFactor);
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
