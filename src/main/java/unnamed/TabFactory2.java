package unnamed;

import android.content.Context;
import android.view.GestureDetector;

import com.opera.android.browser.WebContentsFactory;
import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.op.NativeChromiumTabDelegate;
import com.opera.android.search.YandexPromotionTabHelper;

import org.chromium.content.browser.ContentViewCore;
import org.chromium.content_public.browser.WebContents;

/**
 * Builds ChromiumTabs and wires their delegates. tabModel, tabSettings and tabStateHolder must be
 * set before any tab is created.
 */
final public class TabFactory2
{
	private final Context appContext;
	final boolean webApp;
	private final FullscreenManager sessionManager;
	private final BrowserProfile profile;
	public TabFactory4 tabBuilder;
	public TabCollection tabNavigator;
	public TabModel tabStateHolder;
	public ContentViewContainer tabModel;
	public TopControlsManager tabSettings;
	final TabEventListener2 tabListener = new TabOpenListener(this);

	public TabFactory2(Context context, boolean webApp, FullscreenManager sessionManager, BrowserProfile profile)
	{
		this.appContext = context.getApplicationContext();
		this.webApp = webApp;
		this.sessionManager = sessionManager;
		this.profile = profile;
	}

	/** Create a new tab attached to this TabFactory2. */
	public final ChromiumTab createTab(boolean isPrivate)
	{
		ChromiumTab tab = createTabWithContents(isPrivate, null);
		tab.addListener(tabListener);
		return tab;
	}

	/**
	 * A null contents gets fresh WebContents. This method does not add tabListener, so callers add
	 * it themselves.
	 */
	final ChromiumTab createTabWithContents(boolean isPrivate, WebContents contents)
	{
		if (contents == null) {
			contents = WebContentsFactory.createWebContents(isPrivate);
		}

		final OperaChromiumTab tab = new OperaChromiumTab(profile, tabModel, tabSettings.layout, contents, isPrivate, webApp);

		ContextMenuDelegate contextMenuHandler;
		NavigationInterceptor webContentsDelegate;
		// Web-app tabs get the web-app context menu actions and navigation delegate. All other
		// tabs get the regular ones.
		if (webApp) {
			contextMenuHandler = new ContextMenuHandler(new WebAppTabDelegate(this, appContext, tab, tabStateHolder));
			webContentsDelegate = new WebappNavigationDelegate(tab.getTabHost());
		} else {
			contextMenuHandler = new ContextMenuHelper(new ContextMenuActions(appContext, tab, tabStateHolder));
			webContentsDelegate = new NavigationInterceptor(tab.getTabHost());
		}

		WebAppNavigationHandler urlCallback = new WebAppNavigationHandler(this);

		// Runs before the native setters below, which all pass nativePtr.
		tab.nativeInitialize(tab.nativePtr);
		tab.interceptNavigationDelegate = webContentsDelegate;
		tab.urlCallback = urlCallback;
		tab.nativeSetInterceptNavigationDelegate(tab.nativePtr, tab.interceptNavigationDelegate);
		tab.nativeSetWebContentsDelegate(tab.nativePtr, tab.webContentsDelegate);
		tab.nativeSetDelegate(tab.nativePtr, NativeChromiumTabDelegate.getCPtr(tab.nativeDelegate));
		tab.nativeRequestUpdateWebkitPreferences(tab.nativePtr);

		// Must run before getWebContents and contentViewCore are used below.
		tab.initWebContents();
		WebContents viewContents = tab.getWebContents();
		new ContextMenuHelper2(viewContents, tab.contentViewCore.e, contextMenuHandler);
		new PopupBlockedNotifier(viewContents, tab.contentViewCore.e);
		tab.findInPage = new FindInPageController(tab, viewContents);
		tab.persistentHelper = new PersistentTabHelper(tab, viewContents);
		tab.navigationObserver = new TabNavigationObserver(tab, tab);
		tab.videoEmbedder = new FullscreenVideoEmbedder(tab.container.renderView, tab.getContainerView());

		tab.infoBarContainer = new InfoBarContainerView(tab.getContainerView(), tab.container, tab);
		tab.infoBarContainer.attachTo(tab.contentViewCore);

		tab.tabView.contentView = tab.contentViewCore;
		tab.tabView.setAttached(false);
		tab.tabView.browserController = new TopControlsLayout(
				tab.tabView.contentView, tab.tabView.getContext());
		ContentViewCore contentViewCore = tab.tabView.contentView;
		TopControlsLayout browserController = tab.tabView.browserController;
		// browserController was just created and is non-null, so this holds only while p is still
		// unset.
		assert contentViewCore.p == null || browserController == null;
		contentViewCore.p = browserController;
		tab.tabView.tab.addListener(tab.tabView.tabListener);
		tab.tabView.gestureDetector = new GestureDetector(tab.tabView.getContext(), new TabFlingListener(tab.tabView));

		// App banners only for tabs that are neither incognito nor a native web app.
		if (!tab.isIncognito()
				&& !tab.nativeIsWebApp(tab.nativePtr)) {
			new AppBannerManager(tab.getWebContents(), tab.infoBarContainer);
		}
		// Tab settings and the promotion helper apply only outside web-app mode.
		if (!webApp) {
			tab.applySettings(tabSettings);
			new YandexPromotionTabHelper(tab.getWebContents(), tab.infoBarContainer, appContext);
		}
		// The session manager listener is attached to every tab, web app or not.
		tab.addListener(sessionManager.tabListener);

		return tab;
	}
}
