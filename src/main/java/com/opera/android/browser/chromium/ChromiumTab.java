package com.opera.android.browser.chromium;

import android.Manifest;
import android.net.Uri;
import android.os.SystemClock;

import com.opera.android.browser.Referrer;
import com.opera.android.browser.WebContentsWrapper;
import com.opera.android.op.NativeChromiumTabDelegate;

import org.chromium.base.Callback;
import org.chromium.components.navigation_interception.InterceptNavigationDelegate;
import org.chromium.components.web_contents_delegate_android.WebContentsDelegateAndroid;
import org.chromium.content.browser.ContentViewCore;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

import unnamed.AppInfo;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.ChromiumTabArgs;
import unnamed.ChoiceType;
import unnamed.ContentViewContainer;
import unnamed.DescriptorList;
import unnamed.FindInPageController;
import unnamed.FullscreenVideoEmbedder;
import unnamed.HangMonitor;
import unnamed.HomescreenUtils;
import unnamed.HangMonitorListener;
import unnamed.InfoBarContainerView;
import unnamed.ListenerList;
import unnamed.LoadUrlTask;
import unnamed.NavigationInterceptor;
import unnamed.PersistentTabHelper;
import unnamed.Tab;
import unnamed.TabCollection;
import unnamed.TabContainerView;
import unnamed.TabDialogDelegate;
import unnamed.ChromiumTabListener;
import unnamed.TabModel;
import unnamed.TabNativeDelegate;
import unnamed.TabOpenSource;
import unnamed.TabWebContentsDelegate;
import unnamed.TabWebObserver;
import unnamed.ToolbarHost;
import unnamed.TouchSelectionHandler;
import unnamed.UrlCallback;
import unnamed.UrlUtils;

public class ChromiumTab extends WebContentsWrapper<ChromiumTabArgs> {
    /**
     * Built in the constructor from the activity's tab and navigation controllers, and registered
     * through a HangMonitorListener on this tab.
     */
    private final HangMonitor hangMonitor;
    public final TabContainerView containerView;
    public final ContentViewContainer contentViewContainer;
    /**
     * Initialized at its declaration, which Java runs right after super() returns, so the list
     * already exists when the constructor body calls addListener.
     */
    public final ListenerList<ChromiumTabListener> listeners = new ListenerList<>();

    public UrlCallback urlCallback;

    public NativeChromiumTabDelegate nativeDelegate;
    /**
     * Handle of the native peer; it stays 0 until initNative assigns it, and every native call
     * below except the creating one passes it first.
     */
    public long nativePointer;
    public int choice = 1;
    public InfoBarContainerView infoBarContainer;
    public WebContentsDelegateAndroid webContentsDelegate;
    public NavigationInterceptor navigationInterceptor;
    public FullscreenVideoEmbedder fullscreenVideoEmbedder;

    public PersistentTabHelper persistentTabHelper;
    public TabWebObserver tabWebObserver;
    public FindInPageController findInPageController;

    @Override
    public final long initNative(WebContents webContents, ChromiumTabArgs args) {
        // The constructor passes ChromiumTabArgs(isPrivate, isWebApp) as args.
        // Kept in a field as well as returned, because the native methods below take it as their
        // first argument.
        nativePointer = nativeCreateChromiumTab(webContents, args.first, args.second);
        return nativePointer;
    }

    public boolean pendingDetach;
    public boolean resumed = true;  // ContentViewCore starts as resumed
    public boolean loading;
    public boolean selected;
    public boolean ready;
    public boolean active;
    public boolean controlsLocked;
    public boolean suppressCrashView;
    public int displayMode;

    /**
     * These static helpers read or write the given tab's fields directly; each setter hands back
     * the value it just stored.
     */
    public static ListenerList getListeners(ChromiumTab tab) {
        return tab.listeners;
    }

    public static boolean setLoading(ChromiumTab tab, boolean loading) {
        tab.loading = loading;
        return loading;
    }

    public static InfoBarContainerView getInfoBarContainer(ChromiumTab tab) {
        return tab.infoBarContainer;
    }

    public static boolean setReady(ChromiumTab tab, boolean ready) {
        tab.ready = ready;
        return ready;
    }

    public static boolean isLoading(ChromiumTab tab) {
        return tab.loading;
    }

    public static FindInPageController getFindInPageController(ChromiumTab tab) {
        return tab.findInPageController;
    }

    public static boolean isPendingDetach(ChromiumTab tab) {
        return tab.pendingDetach;
    }

    public static TabContainerView getContainerView(ChromiumTab tab) {
        return tab.containerView;
    }

    /**
     * Sets the flag that the next pause() acts on and clears; the return value is always true.
     */
    public static boolean markPendingDetach(ChromiumTab tab) {
        tab.pendingDetach = true;
        return true;
    }

    public static FullscreenVideoEmbedder getFullscreenVideoEmbedder(ChromiumTab tab) {
        return tab.fullscreenVideoEmbedder;
    }

    public static int getDisplayMode(ChromiumTab tab) {
        return tab.displayMode;
    }

    public static int getChoice(ChromiumTab tab) {
        return tab.choice;
    }

    @Override
    public final ContentViewCore createContentViewCore() {
        // The superclass builds the core, then a TouchSelectionHandler becomes its client, using
        // containerView and urlCallback as they stand at this call.
        final ContentViewCore cv = super.createContentViewCore();
        cv.contentViewClient = new TouchSelectionHandler(containerView, urlCallback);
        return cv;
    }

    public final void pause() {
        // The pending detach is handled once: the flag is cleared before the navigation controller
        // calls, so a later pause skips this block.
        if (pendingDetach) {
            pendingDetach = false;
            WebContents webContents;
            // With no ContentViewCore there are no WebContents to reach, so the navigation calls
            // are skipped.
            if (contentViewCore != null) {
                webContents = contentViewCore.webContents;
            } else {
                webContents = null;
            }
            if (webContents != null) {
                webContents.getNavigationController().e();
                webContents.getNavigationController().d();
            }
        }
        // Checking resumed makes repeated pause() calls reach the core only once; resume() sets it
        // back, so the two alternate.
        if (resumed && contentViewCore != null) {
            resumed = false;
            contentViewCore.e();
        }
    }

    public final void resume() {
        // Acts only after a pause() has cleared resumed; a fresh tab starts resumed, so resume()
        // alone does nothing.
        if (!resumed) {
            resumed = true;
            contentViewCore.f();
        }
    }

    public ChromiumTab(WindowAndroid windowAndroid, ContentViewContainer cv,
            ToolbarHost toolbarHost, WebContents webContents,
            boolean isPrivate, boolean isWebApp) {
        // The private and web-app flags travel to initNative inside ChromiumTabArgs; this class's
        // own fields are not yet set while super() runs.
        super(windowAndroid, webContents, new ChromiumTabArgs(isPrivate, isWebApp));
        final BaseActivity activity = getActivity();
        this.contentViewContainer = cv;
        containerView = new TabContainerView(cv, toolbarHost);

        TabModel tabModel = activity.getTabController();
        TabCollection tabCollection = activity.getNavigationController();
        hangMonitor = new HangMonitor(tabModel, tabCollection);
        addListener(new HangMonitorListener(hangMonitor, (byte) 0));

        // The delegate comes from an overridable factory, so a subclass can supply a different
        // WebContentsDelegateAndroid here.
        webContentsDelegate = createWebContentsDelegate();
        TabDialogDelegate tabDialogDelegate = new TabDialogDelegate(containerView, (byte) 0);
        nativeDelegate = new TabNativeDelegate(this, tabDialogDelegate);

        // Assigned last, after every field above has been set, so the container view gets a link
        // to a fully built tab.
        containerView.tab = this;
    }

    /**
     * Runs once the Tab is built round this tab, after initializeView() and after a restoring Tab
     * has put the saved history in place: the engine then loads the restored current entry.
     */
    public final void initialize() {
        getNavigationController().loadIfNecessary();
    }

    public void setTab(Tab tab) {
        containerView.selectionController = tab;
    }

    public TabWebContentsDelegate createWebContentsDelegate() {
        return new TabWebContentsDelegate(this);
    }

    public final void addListener(ChromiumTabListener listener) {
        listeners.add(listener);
    }

    public final int getSecurityChoice() {
        // Native level 0 maps to SECOND_CHOICE and every other value to FIRST_CHOICE, so isSecure
        // below is true only for level 0.
        switch (nativeGetSecurityLevel(nativePointer)) {
            case 0:
                return ChoiceType.SECOND_CHOICE;
            default:
                return ChoiceType.FIRST_CHOICE;
        }
    }

    public final boolean isSecure() {
        return getSecurityChoice() == ChoiceType.SECOND_CHOICE;
    }

    /**
     * Reports only the loading flag that setLoading writes.
     */
    public final boolean isBusy() {
        return loading;
    }

    public final boolean isPrivate() {
        return nativeIsPrivateTab(nativePointer);
    }

    public final void updateWebkitPreferences() {
        nativeRequestUpdateWebkitPreferences(nativePointer);
    }

    /**
     * Uri.decode turns percent-escapes back into characters, so a URL holding "a%20b" comes back
     * with "a b".
     */
    public final String getDecodedUrl() {
        return Uri.decode(getWebContents().getUrl());
    }

    /**
     * Needs persistentTabHelper to be set; the helper owns the cached list that is rebuilt and
     * returned here.
     */
    public final DescriptorList getHistory() {
        final PersistentTabHelper helper = persistentTabHelper;
        // Rebuild the cached history when missing or outdated
        if (helper.history == null || helper.historyLoaded) {
            helper.resetHistory();
        }
        return helper.history;
    }

    public final WindowAndroid getWindowAndroid() {
        return windowAndroid;
    }

    public final void openUrl(String url, Referrer referrer, TabOpenSource tabOpenSource) {
        // When toLoadUrlParams returns null, nothing loads and the call is silently ignored.
        LoadUrlParams loadUrlParams = UrlUtils.toLoadUrlParams(url, referrer, tabOpenSource);
        if (loadUrlParams != null) {
            openUrlParams(loadUrlParams);
        }
    }

    public final void openUrlParams(LoadUrlParams loadUrlParams) {
        // The desktop user-agent setting applies only to tabs the native side does not report as
        // web apps, and only then is the override option set to 2.
        if (AppServices.getSettings().isDesktopUserAgent() && nativeIsWebApp(nativePointer) == false) {
            loadUrlParams.uaOverrideOption = 2;
        }
        if (loadUrlParams.url.startsWith("file://")) {
            final LoadUrlTask loadUrlTask = new LoadUrlTask(this, loadUrlParams);
            AppInfo.requestPermission(getWindowAndroid(),
                       Manifest.permission.READ_EXTERNAL_STORAGE,
                       loadUrlTask);
        } else {
            getNavigationController().loadUrl(loadUrlParams);
        }
    }

    public final void reload() {
        getNavigationController().reload();
    }

    public final void updateInputTime() {
        // uptimeMillis counts milliseconds since boot, excluding deep sleep.
        contentViewCore.setLastInputTime(SystemClock.uptimeMillis());
    }

    public final void resetScroll() {
        // The input time is recorded first, then setOffset(0) scrolls to the top and keeps the
        // horizontal position, rounded up.
        updateInputTime();
        setOffset(0);
    }

    /**
     * The first coordinate is scrollXPix rounded up to a whole value, so 12.3 becomes 13.0. The second
     * coordinate is i as given.
     */
    public final void setOffset(int i) {
        // A local copy is used for both the scroll read and the scrollTo call.
        final ContentViewCore contentViewCore = this.contentViewCore;
        contentViewCore.scrollTo((float)(int) Math.ceil(contentViewCore.viewportMetrics.scrollXPix),
                           (float) i);
    }

    /**
     * Bindings to the native peer; apart from nativeCreateChromiumTab, each takes the handle held
     * in nativePointer as its first argument.
     */
    public native void nativeSetDelegate(long nativePointer, long nativeDelegate);
    public native void nativeSetWebContentsDelegate(long nativePointer,
                                        WebContentsDelegateAndroid delegate);
    public native void nativeSetInterceptNavigationDelegate(long nativeChromiumTab,
                                                       InterceptNavigationDelegate delegate);
    /**
     * Returns the new peer's handle, which initNative keeps in nativePointer.
     */
    private native long nativeCreateChromiumTab(
            WebContents webContents, boolean isPrivate, boolean isWebapp);
    private native boolean nativeIsPrivateTab(long nativeChromiumTab);
    public native boolean nativeIsWebApp(long nativeChromiumTab);
    private native int nativeGetSecurityLevel(long nativeChromiumTab);
    public native void nativeInitialize(long nativeChromiumTab);
    public native void nativeRestartHangMonitorTimeout(long nativeChromiumTab);
    public native void nativeRequestBitmap(long nativeChromiumTab, long threadPointer);
    public native void nativeRequestFrameCallback(long nativeChromiumTab, Callback<Void> callback);
    public native String nativeGetOriginalRequestURL(long nativeChromiumTab);
    public native void nativeShowAuthenticationDialogIfNecessary(long nativeChromiumTab);
    public native void nativeClearAuthenticationDialogRequest(long nativeChromiumTab);
    public native void nativeRequestUpdateWebkitPreferences(long nativeChromiumTab);
    public native void nativeKillProcess(long nativeChromiumTab);
}
