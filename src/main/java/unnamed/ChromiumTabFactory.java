/*
 * Builds browser tabs on Chromium web contents and wires each one to its native side, view
 * helpers, context menu and listeners. The public collaborator fields must be set before the first
 * tab is made: building a tab reads tabModel, tabSettings and tabStateHolder, and the tab-open
 * listener later uses tabNavigator and tabBuilder. createTab makes fresh contents, while
 * TabOpenListener passes contents opened by a page to createTabWithContents, so both paths share
 * one wiring order. The webApp flag picks the web-app context menu and navigation handling and
 * skips the listeners added only for ordinary tabs.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

import com.opera.android.browser.WebContentsFactory;
import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.op.NativeChromiumTabDelegate;
import com.opera.android.search.YandexPromotionTabHelper;

import org.chromium.content.browser.ContentViewCore;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

final public class ChromiumTabFactory
{
	private final Context appContext;
	final boolean webApp;
	private final FullscreenManager sessionManager;
	private final WindowAndroid profile;
	public WebTabFactory tabBuilder;
	public TabCollection tabNavigator;
	public TabModel tabStateHolder;
	public ContentViewContainer tabModel;
	public TopControlsManager tabSettings;
	/**
	 * One listener instance is shared by every tab this factory makes; it turns contents opened by
	 * a page into new tabs.
	 */
	final ChromiumTabListener tabListener = new TabOpenListener(this);

	public ChromiumTabFactory(Context context, boolean webApp, FullscreenManager sessionManager, WindowAndroid profile)
	{
		// Only the application context is kept; it goes to the context-menu actions and the
		// promotion helper.
		this.appContext = context.getApplicationContext();
		this.webApp = webApp;
		this.sessionManager = sessionManager;
		this.profile = profile;
	}

	/** Create a new tab attached to this ChromiumTabFactory. */
	public final ChromiumTab createTab(boolean isPrivate)
	{
		ChromiumTab tab = createTabWithContents(isPrivate, null);
		tab.addListener(tabListener);
		return tab;
	}

	/**
	 * Does not add tabListener; createTab and TabOpenListener each add it after this returns. A
	 * null contents gets fresh contents in the requested private mode.
	 */
	final ChromiumTab createTabWithContents(boolean isPrivate, WebContents contents)
	{
		if (contents == null) {
			contents = WebContentsFactory.createWebContents(isPrivate);
		}

		final BrowserTab tab = new BrowserTab(profile, tabModel, tabSettings.layout, contents, isPrivate, webApp);

		ContextMenuCallback contextMenuHandler;
		NavigationInterceptor webContentsDelegate;
		if (webApp) {
			contextMenuHandler = new ContextMenuHandler(new WebAppTabDelegate(this, appContext, tab, tabStateHolder));
			webContentsDelegate = new WebappNavigationDelegate(tab.createLoadUrlHandler());
		} else {
			contextMenuHandler = new ContextMenuHelper(new ContextMenuActions(appContext, tab, tabStateHolder));
			webContentsDelegate = new NavigationInterceptor(tab.createLoadUrlHandler());
		}

		WebAppNavigationHandler urlCallback = new WebAppNavigationHandler(this);

		// The native side is initialized before any delegate is set on the same native pointer.
		tab.nativeInitialize(tab.nativePointer);
		tab.navigationInterceptor = webContentsDelegate;
		tab.urlCallback = urlCallback;
		tab.nativeSetInterceptNavigationDelegate(tab.nativePointer, tab.navigationInterceptor);
		tab.nativeSetWebContentsDelegate(tab.nativePointer, tab.webContentsDelegate);
		tab.nativeSetDelegate(tab.nativePointer, NativeChromiumTabDelegate.getCPtr(tab.nativeDelegate));
		tab.nativeRequestUpdateWebkitPreferences(tab.nativePointer);

		// The helpers below read the tab's web contents and content view core, so they follow
		// initializeView.
		tab.initializeView();
		WebContents viewContents = tab.getWebContents();
		new ContextMenuDialogHelper(viewContents, tab.contentViewCore.containerView, contextMenuHandler);
		new PopupBlockedNotifier(viewContents, tab.contentViewCore.containerView);
		tab.findInPageController = new FindInPageController(tab, viewContents);
		tab.persistentTabHelper = new PersistentTabHelper(tab, viewContents);
		tab.tabWebObserver = new TabNavigationObserver(tab, tab);
		tab.fullscreenVideoEmbedder = new FullscreenVideoEmbedder(tab.contentViewContainer.renderView, tab.getActivity());

		tab.infoBarContainer = new InfoBarContainerView(tab.getActivity(), tab.contentViewContainer, tab);
		tab.infoBarContainer.attachContentView(tab.contentViewCore);

		tab.containerView.contentView = tab.contentViewCore;
		// The container starts hidden, and the refresh controller made next becomes the content
		// view's overscroll refresh handler.
		tab.containerView.setShown(false);
		tab.containerView.browserController = new ContentViewRefreshController(
				tab.containerView.contentView, tab.containerView.getContext());
		ContentViewCore contentViewCore = tab.containerView.contentView;
		ContentViewRefreshController browserController = tab.containerView.browserController;
		// browserController was just created and is non-null, so this holds only while
		// overscrollRefreshHandler is still unset.
		assert contentViewCore.overscrollRefreshHandler == null || browserController == null;
		contentViewCore.overscrollRefreshHandler = browserController;
		tab.containerView.tab.addListener(tab.containerView.tabListener);
		tab.containerView.gestureDetector = new GestureDetector(tab.containerView.getContext(), new TabFlingListener(tab.containerView));

		// App banners are set up only for tabs that are neither private nor web apps on the native
		// side.
		if (!tab.isPrivate()
				&& !tab.nativeIsWebApp(tab.nativePointer)) {
			new AppBannerManager(tab.getWebContents(), tab.infoBarContainer);
		}
		if (!webApp) {
			tab.addListener(tabSettings);
			new YandexPromotionTabHelper(tab.getWebContents(), tab.infoBarContainer, appContext);
		}
		// Every tab, web app or not, reports to the session manager's listener.
		tab.addListener(sessionManager.tabListener);

		return tab;
	}
}
