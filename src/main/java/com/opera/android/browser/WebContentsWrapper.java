/*
 * Wraps a WebContents together with a native counterpart and a ContentViewCore. Construction
 * creates the native object and keeps its pointer. initializeView builds the ContentViewCore,
 * attaches a container view, initializes the core's native side, and sets up viewport metrics,
 * popups and IME. destroy tears all of this down and frees the native object. initializeView has
 * to run before destroy, because destroy dereferences contentViewCore without a null check.
 * getWebContents reads through the native pointer, so it only works between construction and
 * destroy.
 */
package com.opera.android.browser;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;

import java.util.NoSuchElementException;

import org.chromium.base.CommandLine;
import org.chromium.base.TraceEvent;
import org.chromium.content.browser.ContentViewCore;
import org.chromium.content.browser.input.ImeAdapter;
import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.ViewAndroidDelegate;
import org.chromium.ui.base.WindowAndroid;

import unnamed.AppInfo;
import unnamed.BaseActivity;
import unnamed.ContainerView;
import unnamed.CoreWebContentsObserver;
import unnamed.ImeDelegate;
import unnamed.ImeManagerWrapper;
import android.support.annotation.Keep;
import unnamed.ListenerList;
import unnamed.OptionalValue;
import unnamed.PopupHandler;
import unnamed.PopupListener;
import unnamed.PopupView;
import unnamed.TabWebObserver;
import unnamed.ContentViewDelegate;
import unnamed.ViewportMetrics;

/**
 * This class is responsible for presenting a web viewport - the main interaction with the
 * web contents.
 */
public class WebContentsWrapper<NativeInitParams> {
    /**
     * Listeners notified, through onTabDetached, by onCertificateErrorPageBackPressed.
     */
    public final ListenerList<TabWebObserver> certificateErrorListeners = new ListenerList<>();
    public ContentViewCore contentViewCore;
    protected final WindowAndroid windowAndroid;
    /**
     * Address of the native wrapper; the constructor sets it and destroy resets it to 0.
     */
    private long nativePointer;

    private WebContentsWrapper(WindowAndroid windowAndroid, WebContents webContents, OptionalValue<NativeInitParams> nativeInitParams) {
        this.windowAndroid = windowAndroid;

        // A present init value goes to the overridable initNative hook. Otherwise the native
        // wrapper is created directly from the WebContents.
        if (nativeInitParams.value != null) {
            if (nativeInitParams.value == null) {
                throw new NoSuchElementException();
            }
            nativePointer = initNative(webContents, nativeInitParams.value);
        } else {
            nativePointer = nativeCreateWebContentsWrapper(webContents);
        }
    }

    public WebContentsWrapper(WindowAndroid windowAndroid, WebContents webContents) {
        // Passes an empty optional, so the native wrapper comes from
        // nativeCreateWebContentsWrapper.
        this(windowAndroid, webContents, new OptionalValue<NativeInitParams>(null));
    }

    protected WebContentsWrapper(WindowAndroid windowAndroid, WebContents webContents, NativeInitParams nativeInitParams) {
        this(windowAndroid, webContents, new OptionalValue<NativeInitParams>(nativeInitParams));
    }

    /**
     * Hook for subclasses that pass init params; its return value becomes nativePointer.
     */
    public long initNative(WebContents webContents, NativeInitParams nativeInitParams) {
        return 0L;
    }

    /**
     * Initializes the {@link ContentViewCore}, {@link ViewGroup}, and other internal objects.
     */
    public final void initializeView() {
        Context context = null;
        // createContentViewCore relies on getActivity, which yields null when the window's context
        // is not a BaseActivity.
        contentViewCore = createContentViewCore();
        ContainerView containerView = ContainerView.create(getActivity(), contentViewCore);
        ContentViewCore core = contentViewCore;
        ViewAndroidDelegate delegate = ViewAndroidDelegate.createBasicDelegate(containerView);
        WebContents webContents = getWebContents();
        WindowAndroid window = windowAndroid;
        core.viewAndroidDelegate = delegate;
        ViewGroup containerGroup = delegate.getContainerView();
        try {
            TraceEvent.begin("ContentViewCore.setContainerView");
            // Detach the previous container view, if any
            if (core.containerView != null) {
                assert core.overscrollRefreshHandler == null;
                core.pastePopupMenu = null;
                core.hidePopupsAndPreserveSelection();
            }
            core.containerView = containerGroup;
            core.containerView.setClickable(true);
        } finally {
            TraceEvent.end("ContentViewCore.setContainerView");
        }
        long windowPointer = window.getNativePointer();
        // The window needs a native side already, since its pointer is handed to nativeInit.
        assert windowPointer != 0L;
        core.zoomControlsDelegate = ContentViewCore.NO_OP_ZOOM_CONTROLS_DELEGATE;
        // The native core is initialized only after the delegate and container view are set,
        // because it receives core.viewAndroidDelegate. The WebContents is then re-read from that
        // native core.
        core.nativeContentViewCore = core.nativeInit(webContents, core.viewAndroidDelegate, windowPointer, core.javascriptInterfaces);
        core.webContents = core.nativeGetWebContentsAndroid(core.nativeContentViewCore);
        core.containerViewInternals = containerView;
        ViewportMetrics metrics = core.viewportMetrics;
        // Metrics start unscrolled at page scale 1, with no frame info received yet.
        metrics.scrollY = 0.0F;
        metrics.scrollX = 0.0F;
        metrics.pageScaleFactor = 1.0F;
        metrics.frameInfoReceived = false;
        if (window != null) {
            context = window.getContext().get();
        }
        // Prefers the window's context and falls back to the core's own context when the window's
        // reference is empty.
        if (context == null) {
            context = core.context;
        }
        String scaleFactor = CommandLine.getInstance().getSwitchValue("force-device-scale-factor");
        // The force-device-scale-factor switch overrides the display density: a value of 2 gives
        // 2.0 on any screen. A non-numeric value makes Float.valueOf throw NumberFormatException.
        metrics.deviceScaleFactor = scaleFactor != null ? Float.valueOf(scaleFactor).floatValue() : context.getResources().getDisplayMetrics().density;
        TypedValue value = new TypedValue();
        // The wheel scroll step is the theme's list item height in pixels, or else 64 scaled by
        // the device factor, for example 128 at factor 2.
        if (context.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, value, true)) {
            metrics.wheelScrollFactor = value.getDimension(context.getResources().getDisplayMetrics());
        } else {
            metrics.wheelScrollFactor = 64.0F * metrics.deviceScaleFactor;
        }
        Context coreContext = core.context;
        // The popup view, its listener and its handler all refer back to the same core.
        core.popupView = new PopupView(coreContext);
        core.popupView.listener = new PopupListener(core);
        PopupHandler popupHandler = new PopupHandler(core);
        core.popupView.handler = popupHandler;
        core.imeAdapter = new ImeAdapter(new ImeManagerWrapper(core.context), new ImeDelegate(core));
        core.attachImeAdapter();
        // The observer is created last, after the IME adapter is attached.
        core.webContentsObserver = new CoreWebContentsObserver(core);
    }

    /**
     * Completely detaches all wrapped objects and internally destroys all native components on
     * this class.
     */
    public final void destroy() {
        ContentViewCore core = contentViewCore;
        core.b();
        // The native core is notified only when it was initialized, that is, when its pointer is
        // non-zero.
        if (core.nativeContentViewCore != 0L) {
            core.nativeOnJavaContentViewCoreDestroyed(core.nativeContentViewCore);
        }
        core.webContentsObserver.destroy();
        core.webContentsObserver = null;
        core.smartClipDataListener = null;
        core.zoomControlsDelegate = ContentViewCore.NO_OP_ZOOM_CONTROLS_DELEGATE;
        core.imeAdapter.detach();
        core.contentViewClient = new ContentViewDelegate();
        core.webContents = null;
        core.overscrollRefreshHandler = null;
        // Zeroed so that checks against 0 treat the core as having no native side.
        core.nativeContentViewCore = 0L;
        core.retainedJavascriptObjects.clear();
        core.javascriptInterfaces.clear();
        core.scrollChangeListenersIterator.rewind();
        while (core.scrollChangeListenersIterator.hasNext()) {
            core.scrollChangeListenersIterator.next();
        }
        core.scrollChangeListeners.clear();
        core.hidePopupsAndPreserveSelection();
        core.pastePopupMenu = null;
        // After this, a second destroy call would fail on the null core.
        contentViewCore = null;
        // The native wrapper is freed last, after the Java-side references are released, and the
        // pointer is zeroed so it is not used again.
        nativeDestroy(nativePointer);
        nativePointer = 0L;
    }

    public final BaseActivity getActivity() {
        // Returns null when the window's context does not resolve to a BaseActivity.
        Context context = windowAndroid.getContext().get();
        Activity activity = WindowAndroid.activityFromContext(context);
        if (activity instanceof BaseActivity) {
            return (BaseActivity) activity;
        }
        else {
            return null;
        }
    }

    public final WebContents getWebContents() {
        // Passes the stored pointer to native code, so after destroy it receives 0.
        return nativeGetJavaWebContents(nativePointer);
    }

    public final NavigationController getNavigationController() {
        return getWebContents().getNavigationController();
    }

    public ContentViewCore createContentViewCore() {
        BaseActivity activity = getActivity();
        Context appContext = windowAndroid.getApplicationContext();
        // The version string is a resource string, a space, and the app's version name, handed to
        // the new ContentViewCore.
        String version = appContext.getResources().getString(2131297298) + " " + AppInfo.getVersionName(appContext);
        return new ContentViewCore(activity, version);
    }

    @Keep
    private void onCertificateErrorPageBackPressed() {
        // Each registered listener gets onTabDetached when a back press on a certificate error
        // page is reported here.
        for (TabWebObserver listener : certificateErrorListeners) {
            listener.onTabDetached();
        }
    }

    private native long nativeCreateWebContentsWrapper(WebContents webContents);

    private native WebContents nativeGetJavaWebContents(long nativeWebContentsWrapper);

    private native void nativeDestroy(long nativeWebContentsWrapper);
}
