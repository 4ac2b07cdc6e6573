/*
 * Keeps every native object as a plain Java object in one static map, under handles counted up
 * from 0x1001, so a handle is only a map key. The bookmark model, the favorites tree, history,
 * downloads and the thumbnail caches live in static fields that are built on first use, and the
 * Resetter clears them between tests. Work the library does on its own threads is either done at
 * once on the calling thread or posted to the main Looper, so in a Robolectric test it runs only
 * when that looper is idled.
 */
package com.opera.android.op;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the browser's native library behind OpJNI (a Robolectric shadow, registered in
 * robolectric.properties). The native objects live here as plain Java objects addressed by
 * pointer-like handles: URLs, the bookmark model, the favorites (speed dial) tree, history,
 * suggestions, downloads, the SWIG vectors and argument structs. Observers and callbacks are
 * called back through OpJNI's SwigDirector_* methods, as the library calls them. A native that no
 * job reaches has no implementation here and answers 0/null/false.
 */
@Implements(OpJNI.class)
public class ShadowOpJNI {
	static final Map<Long, Object> heap = new HashMap<>();
	static long nextPtr = 0x1000;

	/**
	 * Nothing put here is freed by a delete_ native, unlike in the library, which frees the native
	 * object; the only delete_ implemented, the URL visit listener's, drops just its director
	 * entry, so every object stays in the heap until reset().
	 */
	static long put(Object o) {
		long p = ++nextPtr;
		heap.put(p, o);
		return p;
	}

	@SuppressWarnings("unchecked")
	static <T> T at(long p) {
		return (T) heap.get(p);
	}

	/**
	 * Clears the data between tests. The library's registrations (the native interface and the
	 * Java peers connected to it) stay, as the app's static state that made them stays in the
	 * sandbox; handles are never reused, so an old peer can't answer for a new one.
	 */
	@Resetter
	public static void reset() {
		heap.clear();
		nextPtr = 0x1000;
		model = null;
		favorites = null;
		history.clear();
		manifests.clear();
		historyManagers.clear();
		downloadObservers.clear();
		downloads.clear();
		oldBookmarks = null;
		thumbnailInterceptor = 0;
		testerMode = false;
		notificationEvents.clear();
		com.opera.android.browser.chromium.ShadowChromiumTab.reset();
	}

	@Implementation
	protected static void swig_module_init() {
	}

	// ---- Directors: a Java peer by its handle, for the natives that hand back only a handle.

	static final Map<Long, Object> directors = new HashMap<>();
	static NativeInterfaceBase nativeInterface;

	@Implementation
	protected static long new_NativeInterface() {
		return put(new Object());
	}

	@Implementation
	protected static void JavaBridge_SetNativeInterface(long p, NativeInterfaceBase ni) {
		nativeInterface = ni;
	}

	/** The compression client's delegate, given to the browser context; the client reports to it. */
	static TurboDelegate turboDelegate;

	@Implementation
	protected static void OperaBrowserContext_SetTurboDelegate(long p, TurboDelegate d) {
		turboDelegate = d;
	}

	public static TurboDelegate turboDelegate() {
		return turboDelegate;
	}

	@Implementation
	protected static long new_SettingsManagerDelegate() {
		return put(new Object());
	}

	@Implementation
	protected static void SettingsManagerDelegate_director_connect(SettingsManagerDelegate obj, long p, boolean own, boolean weak) {
		directors.put(p, obj);
	}

	/**
	 * The settings delegate as the library reaches it: through the registered native interface.
	 */
	public static SettingsManagerDelegate settingsDelegate() {
		if (!(nativeInterface instanceof NativeInterface))
			return null;
		return (SettingsManagerDelegate) directors.get(OpJNI.SwigDirector_NativeInterface_GetSettingsManagerDelegate((NativeInterface) nativeInterface));
	}

	/**
	 * The web preferences the library derives from the settings delegate for a page.
	 */
	public static Map<String, Object> webPreferences() {
		SettingsManagerDelegate d = settingsDelegate();
		Map<String, Object> prefs = new HashMap<>();
		if (d == null)
			return prefs;
		prefs.put("javascript", OpJNI.SwigDirector_SettingsManagerDelegate_GetJavaScript(d));
		prefs.put("desktop_user_agent", OpJNI.SwigDirector_SettingsManagerDelegate_GetUseDesktopUserAgent(d));
		prefs.put("block_popups", OpJNI.SwigDirector_SettingsManagerDelegate_GetBlockPopupsInt(d));
		prefs.put("cookies", OpJNI.SwigDirector_SettingsManagerDelegate_GetCookiesInt(d));
		prefs.put("text_wrap", OpJNI.SwigDirector_SettingsManagerDelegate_GetTextWrap(d));
		prefs.put("force_enable_zoom", OpJNI.SwigDirector_SettingsManagerDelegate_GetForceEnableZoom(d));
		prefs.put("compression", OpJNI.SwigDirector_SettingsManagerDelegate_GetCompression(d));
		prefs.put("ad_blocking", OpJNI.SwigDirector_SettingsManagerDelegate_GetAdBlocking(d));
		prefs.put("image_quality", OpJNI.SwigDirector_SettingsManagerDelegate_GetTurboImageQualityMode(d));
		return prefs;
	}

	/**
	 * The Java peer connected under a native handle.
	 */
	public static Object director(long p) {
		return directors.get(p);
	}

	@Implementation
	protected static void NativeChromiumTabDelegate_director_connect(NativeChromiumTabDelegate obj, long p, boolean own, boolean weak) {
		directors.put(p, obj);
	}

	@Implementation
	protected static void NativePermissionBridge_director_connect(NativePermissionBridge obj, long p, boolean own, boolean weak) {
		directors.put(p, obj);
	}

	@Implementation
	protected static void NativeNotificationBridge_director_connect(NativeNotificationBridge obj, long p, boolean own, boolean weak) {
		directors.put(p, obj);
	}

	/**
	 * Web notifications' clicks and closes as the engine dispatches them to the page's service
	 * worker (which is not rebuilt): {"click", origin, id, action index, private} or {"close",
	 * origin, id, by user, private}. When dispatched the library tells the notification bridge
	 * it is done, with the caller's callback.
	 */
	public static final List<Object[]> notificationEvents = new ArrayList<>();

	@Implementation
	protected static void NotificationDispatcher_OnClick(boolean incognito, String id, String origin, int actionIndex, Object callback) {
		notificationEvents.add(new Object[] {"click", origin, id, actionIndex, incognito});
		OpJNI.SwigDirector_NativeNotificationBridge_DispatchDone((NativeNotificationBridge) directors.get(OpJNI.SwigDirector_NativeInterface_GetNotificationBridge((NativeInterface) nativeInterface)), callback);
	}

	@Implementation
	protected static void NotificationDispatcher_OnClose(boolean incognito, String id, String origin, boolean byUser, Object callback) {
		notificationEvents.add(new Object[] {"close", origin, id, byUser, incognito});
		OpJNI.SwigDirector_NativeNotificationBridge_DispatchDone((NativeNotificationBridge) directors.get(OpJNI.SwigDirector_NativeInterface_GetNotificationBridge((NativeInterface) nativeInterface)), callback);
	}

	static NativePermissionBridge permissionBridge() {
		if (!(nativeInterface instanceof NativeInterface))
			return null;
		return (NativePermissionBridge) directors.get(OpJNI.SwigDirector_NativeInterface_GetPermissionBridge((NativeInterface) nativeInterface, false));
	}

	/**
	 * Asks the app for permissions, as the library does when a page requests them. The statuses
	 * that come back through PermissionCallback_Run fill the returned list.
	 */
	public static List<PermissionStatus> requestPermissions(String url, PermissionType... types) {
		return requestPermissions(null, url, types);
	}

	/** The same, for a page in the given tab (the Java tab of the page's web contents). */
	public static List<PermissionStatus> requestPermissions(Object tab, String url, PermissionType... types) {
		List<PermissionStatus> answer = new ArrayList<>();
		long typeVector = newList(0, 0);
		for (PermissionType t : types)
			list(typeVector).add(t.swigValue());
		OpJNI.SwigDirector_NativePermissionBridge_RequestPermissions(permissionBridge(), tab, typeVector, url, url, put(answer));
		return answer;
	}

	/**
	 * A permission's status for a site, as the library asks the app for it.
	 */
	public static PermissionStatus permissionStatus(PermissionType type, String url) {
		return PermissionStatus.swigToEnum(OpJNI.SwigDirector_NativePermissionBridge_GetPermissionStatus(permissionBridge(), type.swigValue(), url));
	}

	@Implementation
	protected static void PermissionCallback_Run(long p, PermissionCallback c, long statuses, PermissionStatusVector v) {
		List<PermissionStatus> answer = at(p);
		for (Object s : list(statuses))
			answer.add(PermissionStatus.swigToEnum((Integer) s));
	}

	@Implementation
	protected static long new_OpCallback() {
		return put(new Object());
	}

	@Implementation
	protected static long new_NativePermissionBridge() {
		return put(new Object());
	}

	@Implementation
	protected static long new_NativeNotificationBridge() {
		return put(new Object());
	}

	@Implementation
	protected static long new_NativeChromiumTabDelegate() {
		return put(new Object());
	}

	@Implementation
	protected static long new_NativeJavaScriptDialogManagerDelegate() {
		return put(new Object());
	}

	@Implementation
	protected static long new_OperaDownloadManagerDelegate(boolean incognito) {
		return put(new Object());
	}

	@Implementation
	protected static long new_SyncObserver() {
		return put(new Object());
	}

	@Implementation
	protected static long new_TurboDelegate() {
		return put(new Object());
	}

	@Implementation
	protected static long new_NativeURLVisitListener() {
		return put(new Object());
	}

	@Implementation
	protected static void NativeURLVisitListener_director_connect(NativeURLVisitListener obj, long p, boolean own, boolean weak) {
		directors.put(p, obj);
	}

	@Implementation
	protected static void delete_NativeURLVisitListener(long p) {
		directors.remove(p);
	}

	// ---- Upcasts: a derived object and its base share one handle here

	@Implementation
	protected static long BuiltinSuggestionProvider_SWIGUpcast(long p) {
		return p;
	}

	@Implementation
	protected static long DownloadTargetArguments_SWIGUpcast(long p) {
		return p;
	}

	@Implementation
	protected static long Folder_SWIGUpcast(long p) {
		return p;
	}

	@Implementation
	protected static long HistorySuggestionProvider_SWIGUpcast(long p) {
		return p;
	}

	@Implementation
	protected static long NativeInterface_SWIGUpcast(long p) {
		return p;
	}

	@Implementation
	protected static long OpGetFirstVisitTimeArguments_SWIGUpcast(long p) {
		return p;
	}

	@Implementation
	protected static long OpHistoryArguments_SWIGUpcast(long p) {
		return p;
	}

	@Implementation
	protected static long OpSuggestionArguments_SWIGUpcast(long p) {
		return p;
	}

	@Implementation
	protected static long OpSuggestionProvider_SWIGUpcast(long p) {
		return p;
	}

	@Implementation
	protected static long SavedPage_SWIGUpcast(long p) {
		return p;
	}

	// ---- Peers the app creates that keep no state here beyond their own handle

	@Implementation
	protected static long new_NativeInterfaceBase() {
		return put(new Object());
	}

	@Implementation
	protected static long new_AuthenticationDialog() {
		return put(new Object());
	}

	/** A request's delegate keeps the dialog it answers for (its auth info). */
	@Implementation
	protected static long new_AuthenticationDialogDelegate(long request, URLRequest r, Object authInfo) {
		return put(authInfo);
	}

	@Implementation
	protected static void AuthenticationDialogDelegate_director_connect(AuthenticationDialogDelegate obj, long p, boolean own, boolean weak) {
		directors.put(p, obj);
	}

	/** The answer to an authentication request: the credentials given, or a cancel. */
	@Implementation
	protected static void AuthenticationDialog_Accept(long p, AuthenticationDialog d, String username, String password, boolean remember) {
		heap.put(p, username + ":" + password);
	}

	@Implementation
	protected static void AuthenticationDialog_Cancel(long p, AuthenticationDialog d) {
		heap.put(p, "cancelled");
	}

	/** The answer the request made through the delegate under handle p got, or null. */
	public static String authAnswer(long p) {
		Object answer = heap.get(AuthenticationDialog.getCPtr((AuthenticationDialog) heap.get(p)));
		return answer instanceof String ? (String) answer : null;
	}

	static OperaResourceDispatcherHostDelegate resourceDelegate;

	@Implementation
	protected static void OperaBrowserContext_SetResourceDispatcherHostDelegate(long p, OperaResourceDispatcherHostDelegate d) {
		resourceDelegate = d;
	}

	/** The delegate the library asks for a page's resource requests (authentication, external protocols). */
	public static OperaResourceDispatcherHostDelegate resourceDispatcherHostDelegate() {
		return resourceDelegate;
	}

	@Implementation
	protected static long new_CompositorUi() {
		return put(new Object());
	}

	@Implementation
	protected static long new_DownloadReadFromDiskObserver() {
		return put(new Object());
	}

	/** The stored downloads are read (this stand-in keeps none on disk), then the observer hears it on the UI thread. */
	@Implementation
	protected static void DownloadHelper_ReadDownloadsFromDisk(long p, DownloadManager m, long o, DownloadReadFromDiskObserver observer) {
		new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> OpJNI.SwigDirector_DownloadReadFromDiskObserver_Ready(observer));
	}

	@Implementation
	protected static long new_GpuDataManagerObserver() {
		return put(new Object());
	}

	/**
	 * Add to home screen: the page's title and address, with the icon sizes the fetcher asked
	 * for, on the next turn of the main loop; the web-engine stand-in holds no icons or manifest,
	 * so no icon follows; a page with no manifest in {@link #manifests} shows in the browser, one with a manifest is
	 * reported standalone with its display mode, orientation and colours, as the engine reads them from the page.
	 */
	/** The web app manifests that pages declare, by page address: display mode, orientation, theme and background colour. */
	public static final Map<String, long[]> manifests = new HashMap<>();

	@Implementation
	protected static long new_NativeAddToHomescreenDataFetcher(Object webContents, int iconSize, int minimumIconSize) {
		return put(new Object[] { webContents, iconSize, minimumIconSize });
	}

	@Implementation
	protected static void NativeAddToHomescreenDataFetcher_initialize(long p, final NativeAddToHomescreenDataFetcher f) {
		final Object[] fetch = at(p);
		final org.chromium.content_public.browser.WebContents wc = (org.chromium.content_public.browser.WebContents) fetch[0];
		new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
			long[] m = manifests.get(wc.getUrl());
			OpJNI.SwigDirector_NativeAddToHomescreenDataFetcher_onInitialized(f, wc.getTitle(), wc.getTitle(), wc.getUrl(),
					gurl(wc.getUrl()), m == null ? (Integer) fetch[1] : (int) m[1], m == null ? (Integer) fetch[2] : (int) m[0],
					m != null, m == null ? 0 : m[2], m == null ? 0 : m[3]);
			OpJNI.SwigDirector_NativeAddToHomescreenDataFetcher_finalizeAndSetIcon(f, null);
		});
	}

	@Implementation
	protected static long new_NativeAppBannerManager(Object webContents, int dpi, int iconSize) {
		return put(new PagePeer(webContents));
	}

	@Implementation
	protected static void NativeAppBannerManager_director_connect(NativeAppBannerManager obj, long p, boolean own, boolean weak) {
		((PagePeer) at(p)).helper = obj;
	}

	/** The banner manager the engine would ask to show an app's install banner on the page of webContents. */
	public static NativeAppBannerManager appBannerManagerOf(Object webContents) {
		return pagePeerOf(NativeAppBannerManager.class, webContents);
	}

	/**
	 * The GPU data manager, the engine's one instance, and the GPU info it holds: no GPU is reached
	 * here, so the GL vendor and renderer are those of the software renderer the engine draws with
	 * where there is none.
	 */
	@Implementation
	protected static long GpuDataManager_GetInstance() {
		return put(new Object());
	}

	@Implementation
	protected static long GpuDataManager_GetGPUInfo(long p, GpuDataManager manager) {
		// The vendor and renderer are fixed strings whatever machine runs the test, where the
		// library reports the GPU driver's own; each call also makes a new handle.
		return put(new String[] { "Google Inc.", "Google SwiftShader" });
	}

	@Implementation
	protected static String GPUInfo_gl_vendor_get(long p, GPUInfo info) {
		return ((String[]) at(p))[0];
	}

	@Implementation
	protected static String GPUInfo_gl_renderer_get(long p, GPUInfo info) {
		return ((String[]) at(p))[1];
	}

	@Implementation
	protected static long new_NativeBreakpadReporter() {
		return put(new Object());
	}

	/** The crash reporter's dump folder, where a crash of an earlier run left its dumps. */
	static String crashDumpsDir;

	@Implementation
	protected static void NativeBreakpadReporter_SetCrashDumpsDir(String dir) {
		crashDumpsDir = dir;
	}

	/**
	 * The crash reporter, once the library has started (after the call that connects it), asks
	 * its Java peer to upload the dumps left in its folder.
	 */
	@Implementation
	protected static void NativeBreakpadReporter_director_connect(final NativeBreakpadReporter obj, long p, boolean own, boolean weak) {
		final String[] dumps = crashDumpsDir == null ? null : new java.io.File(crashDumpsDir).list();
		if (dumps != null && dumps.length > 0) {
			new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					OpJNI.SwigDirector_NativeBreakpadReporter_UploadDumps(obj);
				}
			});
		}
	}

	/** A page's context menu helper: the engine sends it the page's long-press requests. */
	static final class ContextMenu {
		final Object webContents;
		NativeContextMenuHelper helper;

		ContextMenu(Object webContents) {
			this.webContents = webContents;
		}
	}

	@Implementation
	protected static long new_NativeContextMenuHelper(Object self) {
		return put(new ContextMenu(self));
	}

	@Implementation
	protected static void NativeContextMenuHelper_director_connect(NativeContextMenuHelper obj, long p, boolean own, boolean weak) {
		((ContextMenu) at(p)).helper = obj;
	}

	/** The helper the engine would send a long-press on the page of webContents to. */
	public static NativeContextMenuHelper contextMenuHelperOf(Object webContents) {
		for (Object o : heap.values())
			if (o instanceof ContextMenu && ((ContextMenu) o).webContents == webContents)
				return ((ContextMenu) o).helper;
		return null;
	}

	/** A page's helper peer (popup blocking, app banners): the engine tells it of events on that page. */
	static final class PagePeer {
		final Object webContents;
		Object helper;

		PagePeer(Object webContents) {
			this.webContents = webContents;
		}
	}

	static <T> T pagePeerOf(Class<T> type, Object webContents) {
		for (Object o : heap.values())
			if (o instanceof PagePeer && ((PagePeer) o).webContents == webContents && type.isInstance(((PagePeer) o).helper))
				return type.cast(((PagePeer) o).helper);
		return null;
	}

	@Implementation
	protected static long new_NativePopupBlockingHelper(Object webContents) {
		return put(new PagePeer(webContents));
	}

	@Implementation
	protected static void NativePopupBlockingHelper_director_connect(NativePopupBlockingHelper obj, long p, boolean own, boolean weak) {
		((PagePeer) at(p)).helper = obj;
	}

	/** The helper the engine would report a popup blocked on the page of webContents to. */
	public static NativePopupBlockingHelper popupBlockingHelperOf(Object webContents) {
		return pagePeerOf(NativePopupBlockingHelper.class, webContents);
	}

	@Implementation
	protected static long new_OldBookmarkCollectionObserver() {
		return put(new Object());
	}

	@Implementation
	protected static long new_OperaResourceDispatcherHostDelegate() {
		return put(new Object());
	}

	/**
	 * The speed dial icon of a page: the web-engine stand-in holds no icons for its pages, so the
	 * fetcher is answered with none on the next turn of the main loop, and falls back.
	 */
	@Implementation
	protected static long new_NativeSpeedDialDataFetcher(Object webContents, int size) {
		return put(new Object());
	}

	@Implementation
	protected static void NativeSpeedDialDataFetcher_initialize(long p, final NativeSpeedDialDataFetcher f) {
		new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> OpJNI.SwigDirector_NativeSpeedDialDataFetcher_finalizeAndSetIcon(f, null));
	}

	@Implementation
	protected static long new_CountryInformation() {
		return newStruct();
	}

	@Implementation
	protected static void CountryInformation_is_mobile_connection_set(long p, CountryInformation c, boolean v) {
		struct(p).put("is_mobile_connection", v);
	}

	@Implementation
	protected static void CountryInformation_mobile_country_code_set(long p, CountryInformation c, String v) {
		struct(p).put("mobile_country_code", v);
	}

	@Implementation
	protected static void CountryInformation_mobile_network_code_set(long p, CountryInformation c, String v) {
		struct(p).put("mobile_network_code", v);
	}

	@Implementation
	protected static long new_SyncedTabData() {
		return newStruct();
	}

	@Implementation
	protected static int SyncedTabData_id_get(long p, SyncedTabData t) {
		return (Integer) field(p, "id", 0);
	}

	@Implementation
	protected static void SyncedTabData_id_set(long p, SyncedTabData t, int v) {
		struct(p).put("id", v);
	}

	@Implementation
	protected static String SyncedTabData_title_get(long p, SyncedTabData t) {
		return (String) field(p, "title", "");
	}

	@Implementation
	protected static void SyncedTabData_title_set(long p, SyncedTabData t, String v) {
		struct(p).put("title", v);
	}

	@Implementation
	protected static long SyncedTabData_url_get(long p, SyncedTabData t) {
		return gurl((String) field(p, "url", ""));
	}

	@Implementation
	protected static void SyncedTabData_url_set(long p, SyncedTabData t, long url, GURL u) {
		struct(p).put("url", spec(url));
	}

	@Implementation
	protected static void SyncedTabData_original_request_url_set(long p, SyncedTabData t, long url, GURL u) {
		struct(p).put("original_request_url", spec(url));
	}

	@Implementation
	protected static void SyncedTabData_visible_url_set(long p, SyncedTabData t, long url, GURL u) {
		struct(p).put("visible_url", spec(url));
	}

	// ---- URLs and times

	/** A URL as the engine keeps it: a standard (web) scheme's empty path becomes "/", another scheme's stays as written. */
	static final class Url {
		final String spec;
		final String host;
		final boolean valid;

		Url(String text) {
			String spec = "", host = "";
			boolean valid = false;
			try {
				URI u = new URI(text == null ? "" : text.trim());
				String scheme = u.getScheme();
				if (scheme != null) {
					scheme = scheme.toLowerCase(Locale.ROOT);
					if (u.isOpaque()) {
						valid = true;
						spec = scheme + ":" + u.getRawSchemeSpecificPart();
					} else if (u.getHost() != null || "file".equals(scheme)) {
						valid = true;
						host = u.getHost() == null ? "" : u.getHost().toLowerCase(Locale.ROOT);
						boolean standard = java.util.Arrays.asList("http", "https", "ws", "wss", "ftp", "file", "chrome").contains(scheme);
						String path = u.getRawPath() == null || u.getRawPath().isEmpty() ? (standard ? "/" : "") : u.getRawPath();
						spec = scheme + "://" + (u.getRawUserInfo() != null ? u.getRawUserInfo() + "@" : "") + host
								+ (u.getPort() >= 0 ? ":" + u.getPort() : "") + path
								+ (u.getRawQuery() != null ? "?" + u.getRawQuery() : "")
								+ (u.getRawFragment() != null ? "#" + u.getRawFragment() : "");
					}
				}
			} catch (Exception e) {
				valid = false;
			}
			this.spec = valid ? spec : "";
			this.host = host;
			this.valid = valid;
		}
	}

	static String spec(long url) {
		Url u = at(url);
		return u == null ? "" : u.spec;
	}

	static long gurl(String spec) {
		return put(new Url(spec));
	}

	@Implementation
	protected static long new_GURL(String u) {
		return gurl(u);
	}

	@Implementation
	protected static String GURL_spec(long p, GURL g) {
		return spec(p);
	}

	@Implementation
	protected static boolean GURL_is_valid(long p, GURL g) {
		Url u = at(p);
		return u != null && u.valid;
	}

	@Implementation
	protected static boolean GURL_is_empty(long p, GURL g) {
		return spec(p).isEmpty();
	}

	static long time(long javaTime) {
		return put(new long[] { javaTime });
	}

	@Implementation
	protected static long Time_FromJavaTime(long javaTime) {
		return time(javaTime);
	}

	@Implementation
	protected static long Time_ToJavaTime(long p, Time t) {
		long[] v = at(p);
		return v == null ? 0 : v[0];
	}

	// ---- Module functions

	static boolean testerMode;

	@Implementation
	protected static boolean TesterMode_Enabled() {
		return testerMode;
	}

	@Implementation
	protected static void TesterMode_SetEnabled(boolean enable) {
		testerMode = enable;
	}

	/**
	 * The file name for a download: the Content-Disposition's, the suggested one, the URL's last
	 * path segment, or the default, in that order.
	 */
	@Implementation
	protected static String GetSuggestedFilename(long url, GURL u, String contentDisposition, String charset, String suggestedName, String mimeType, String defaultName) {
		// The charset and mimeType arguments are ignored, and only a plain filename= parameter is
		// read. Chromium's net::GetSuggestedFilename also reads the RFC 5987 filename*= form and
		// prefers it, and it sanitizes characters a file name can't hold. Here "attachment;
		// filename*=UTF-8''x.txt" matches nothing and falls through to the suggested name, and
		// filename="a/b.txt" gives a/b.txt as it stands.
		return fileName(spec(url), contentDisposition, suggestedName, defaultName);
	}

	static String fileName(String spec, String contentDisposition, String suggestedName, String defaultName) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename\\s*=\\s*\"?([^\";]+)").matcher(contentDisposition == null ? "" : contentDisposition);
		if (m.find())
			return m.group(1).trim();
		if (suggestedName != null && !suggestedName.isEmpty())
			return suggestedName;
		String path = android.net.Uri.parse(spec).getLastPathSegment();
		return path != null && !path.isEmpty() ? path : defaultName;
	}

	/**
	 * Paths on one file system share an id: that of the file store of the nearest existing folder.
	 */
	@Implementation
	protected static long getFileSystemId(String path) {
		java.io.File f = new java.io.File(path);
		while (f != null && !f.exists())
			f = f.getParentFile();
		try {
			return f == null ? 0 : java.nio.file.Files.getFileStore(f.toPath()).name().hashCode();
		} catch (java.io.IOException e) {
			return 0;
		}
	}

	/**
	 * The registrable domain of the URL's host from the public suffix list (guava's copy); with
	 * EXCLUDE_PRIVATE_REGISTRIES only the registries' own suffixes count.
	 */
	@Implementation
	protected static String GetDomainAndRegistry(long url, GURL u, int filter) {
		String host = android.net.Uri.parse(spec(url)).getHost();
		try {
			com.google.common.net.InternetDomainName name = com.google.common.net.InternetDomainName.from(host);
			if (filter == PrivateRegistryFilter.EXCLUDE_PRIVATE_REGISTRIES.swigValue())
				return name.isUnderRegistrySuffix() ? name.topDomainUnderRegistrySuffix().toString() : "";
			return name.isUnderPublicSuffix() ? name.topPrivateDomain().toString() : "";
		} catch (RuntimeException e) {
			return "";
		}
	}

	// ---- SWIG vectors: a java.util.List behind each handle

	static List<Object> list(long p) {
		return at(p);
	}

	static long newList(long count, Object fill) {
		List<Object> l = new ArrayList<>();
		for (long i = 0; i < count; i++)
			l.add(fill);
		return put(l);
	}

	static long structList(long count) {
		long p = newList(0, 0L);
		for (long i = 0; i < count; i++)
			list(p).add(newStruct());
		return p;
	}

	@Implementation
	protected static long new_PermissionStatusVector__SWIG_0() {
		return newList(0, 0);
	}

	@Implementation
	protected static long new_PermissionStatusVector__SWIG_1(long n) {
		return newList(n, 0);
	}

	@Implementation
	protected static void PermissionStatusVector_add(long p, PermissionStatusVector v, int x) {
		list(p).add(x);
	}

	@Implementation
	protected static int PermissionStatusVector_get(long p, PermissionStatusVector v, int i) {
		return (Integer) list(p).get(i);
	}

	@Implementation
	protected static void PermissionStatusVector_set(long p, PermissionStatusVector v, int i, int x) {
		list(p).set(i, x);
	}

	@Implementation
	protected static long PermissionStatusVector_size(long p, PermissionStatusVector v) {
		return list(p).size();
	}

	@Implementation
	protected static void PermissionTypeVector_add(long p, PermissionTypeVector v, int x) {
		list(p).add(x);
	}

	@Implementation
	protected static int PermissionTypeVector_get(long p, PermissionTypeVector v, int i) {
		return (Integer) list(p).get(i);
	}

	@Implementation
	protected static long PermissionTypeVector_size(long p, PermissionTypeVector v) {
		return list(p).size();
	}

	@Implementation
	protected static long new_StringList__SWIG_0() {
		return newList(0, null);
	}

	@Implementation
	protected static void StringList_add(long p, StringList v, String x) {
		list(p).add(x);
	}

	@Implementation
	protected static String StringList_get(long p, StringList v, int i) {
		return (String) list(p).get(i);
	}

	@Implementation
	protected static long StringList_size(long p, StringList v) {
		return list(p).size();
	}

	@Implementation
	protected static long new_HistoryEntryList__SWIG_0() {
		return newList(0, 0L);
	}

	@Implementation
	protected static long new_HistoryEntryList__SWIG_1(long n) {
		return structList(n);
	}

	@Implementation
	protected static long new_StringList__SWIG_1(long n) {
		return newList(n, null);
	}

	@Implementation
	protected static long new_SuggestionItemList__SWIG_1(long n) {
		return structList(n);
	}

	@Implementation
	protected static void HistoryEntryList_add(long p, HistoryEntryList v, long e, HistoryEntry ej) {
		list(p).add(e);
	}

	@Implementation
	protected static long HistoryEntryList_get(long p, HistoryEntryList v, int i) {
		return (Long) list(p).get(i);
	}

	@Implementation
	protected static long HistoryEntryList_size(long p, HistoryEntryList v) {
		return list(p).size();
	}

	@Implementation
	protected static boolean HistoryEntryList_isEmpty(long p, HistoryEntryList v) {
		return list(p).isEmpty();
	}

	@Implementation
	protected static long new_SuggestionItemList__SWIG_0() {
		return newList(0, 0L);
	}

	@Implementation
	protected static void SuggestionItemList_add(long p, SuggestionItemList v, long e, SuggestionItem ej) {
		list(p).add(e);
	}

	@Implementation
	protected static long SuggestionItemList_get(long p, SuggestionItemList v, int i) {
		return (Long) list(p).get(i);
	}

	@Implementation
	protected static long SuggestionItemList_size(long p, SuggestionItemList v) {
		return list(p).size();
	}

	@Implementation
	protected static long OpMultipleChoiceVector_get(long p, OpMultipleChoiceVector v, int i) {
		return (Long) list(p).get(i);
	}

	@Implementation
	protected static long OpMultipleChoiceVector_size(long p, OpMultipleChoiceVector v) {
		return list(p).size();
	}

	// ---- A page's select or multiple-choice popup: its entries and the answer it gets

	/** A popup's native delegate with the given entries, as the engine makes it for a page: id, text, id, text... */
	public static long newMultipleChoiceRequest(String... idsAndTexts) {
		long entries = newList(0, null);
		for (int i = 0; i + 1 < idsAndTexts.length; i += 2) {
			long e = newStruct();
			struct(e).put("id", idsAndTexts[i]);
			struct(e).put("text", idsAndTexts[i + 1]);
			list(entries).add(e);
		}
		long p = newStruct();
		struct(p).put("values", entries);
		return p;
	}

	@Implementation
	protected static long MultipleChoiceDialogDelegate_values(long p, MultipleChoiceDialogDelegate d) {
		return (Long) field(p, "values", 0L);
	}

	@Implementation
	protected static void MultipleChoiceDialogDelegate_Selected(long p, MultipleChoiceDialogDelegate d, String id) {
		struct(p).put("answer", id);
	}

	@Implementation
	protected static void MultipleChoiceDialogDelegate_Cancel(long p, MultipleChoiceDialogDelegate d) {
		struct(p).put("answer", "cancelled");
	}

	/** The id the popup under handle p was answered with, "cancelled", or null while open. */
	public static String multipleChoiceAnswer(long p) {
		return (String) field(p, "answer", null);
	}

	// ---- Structs: named fields behind each handle

	static Map<String, Object> struct(long p) {
		return at(p);
	}

	static long newStruct() {
		return put(new HashMap<String, Object>());
	}

	static Object field(long p, String name, Object dflt) {
		Object v = struct(p).get(name);
		return v == null ? dflt : v;
	}

	@Implementation
	protected static long new_HistoryEntry() {
		return newStruct();
	}

	@Implementation
	protected static long HistoryEntry_id_get(long p, HistoryEntry e) {
		return (Long) field(p, "id", 0L);
	}

	@Implementation
	protected static void HistoryEntry_id_set(long p, HistoryEntry e, long v) {
		struct(p).put("id", v);
	}

	@Implementation
	protected static String HistoryEntry_title_get(long p, HistoryEntry e) {
		return (String) field(p, "title", "");
	}

	@Implementation
	protected static void HistoryEntry_title_set(long p, HistoryEntry e, String v) {
		struct(p).put("title", v);
	}

	@Implementation
	protected static long HistoryEntry_url_get(long p, HistoryEntry e) {
		return gurl((String) field(p, "url", ""));
	}

	@Implementation
	protected static void HistoryEntry_url_set(long p, HistoryEntry e, long url, GURL u) {
		struct(p).put("url", spec(url));
	}

	@Implementation
	protected static long HistoryEntry_visitTime_get(long p, HistoryEntry e) {
		return time((Long) field(p, "time", 0L));
	}

	@Implementation
	protected static void HistoryEntry_visitTime_set(long p, HistoryEntry e, long t, Time tj) {
		struct(p).put("time", Time_ToJavaTime(t, tj));
	}

	@Implementation
	protected static long new_SuggestionItem__SWIG_0() {
		return newStruct();
	}

	@Implementation
	protected static long new_SuggestionItem__SWIG_1(int relevance, String type, String title, String url) {
		return suggestion(relevance, type, title, url);
	}

	static long suggestion(int relevance, String type, String title, String url) {
		long p = newStruct();
		struct(p).put("relevance", relevance);
		struct(p).put("type", type);
		struct(p).put("title", title);
		struct(p).put("url", url);
		return p;
	}

	@Implementation
	protected static int SuggestionItem_relevance_get(long p, SuggestionItem s) {
		return (Integer) field(p, "relevance", 0);
	}

	@Implementation
	protected static String SuggestionItem_title_get(long p, SuggestionItem s) {
		return (String) field(p, "title", "");
	}

	@Implementation
	protected static void SuggestionItem_title_set(long p, SuggestionItem s, String v) {
		struct(p).put("title", v);
	}

	@Implementation
	protected static String SuggestionItem_type_get(long p, SuggestionItem s) {
		return (String) field(p, "type", "");
	}

	@Implementation
	protected static void SuggestionItem_type_set(long p, SuggestionItem s, String v) {
		struct(p).put("type", v);
	}

	@Implementation
	protected static String SuggestionItem_url_get(long p, SuggestionItem s) {
		return (String) field(p, "url", "");
	}

	@Implementation
	protected static void SuggestionItem_url_set(long p, SuggestionItem s, String v) {
		struct(p).put("url", v);
	}

	@Implementation
	protected static long new_OpSuggestionArguments() {
		return newStruct();
	}

	@Implementation
	protected static long OpSuggestionArguments_items_get(long p, OpSuggestionArguments a) {
		return (Long) field(p, "items", 0L);
	}

	@Implementation
	protected static void OpSuggestionArguments_items_set(long p, OpSuggestionArguments a, long items, SuggestionItemList l) {
		struct(p).put("items", items);
	}

	@Implementation
	protected static long OpHistoryArguments_entries_get(long p, OpHistoryArguments a) {
		return (Long) field(p, "entries", 0L);
	}

	@Implementation
	protected static boolean OpGetFirstVisitTimeArguments_success_get(long p, OpGetFirstVisitTimeArguments a) {
		return (Boolean) field(p, "success", false);
	}

	@Implementation
	protected static int OpGetFirstVisitTimeArguments_visits_count_get(long p, OpGetFirstVisitTimeArguments a) {
		return (Integer) field(p, "visits_count", 0);
	}

	@Implementation
	protected static long OpGetFirstVisitTimeArguments_first_visit_time_get(long p, OpGetFirstVisitTimeArguments a) {
		return (Long) field(p, "first_visit_time", 0L);
	}

	@Implementation
	protected static String OpMultipleChoiceEntry_id_get(long p, OpMultipleChoiceEntry e) {
		return (String) field(p, "id", "");
	}

	@Implementation
	protected static String OpMultipleChoiceEntry_text_get(long p, OpMultipleChoiceEntry e) {
		return (String) field(p, "text", "");
	}

	// ---- The bookmark model

	static final class Node {
		final long id;
		final boolean folder;
		String title;
		String url;
		Node parent;
		final List<Node> children = new ArrayList<>();
		long modified;
		long ptr;

		Node(long id, boolean folder, String title, String url) {
			this.id = id;
			this.folder = folder;
			this.title = title;
			this.url = url;
			this.ptr = put(this);
		}
	}

	static final class Model {
		final long ptr = put(this);
		long nextId;
		final Node root = new Node(nextId++, true, "", null);
		final Node bar = add(root, "Bookmarks bar");
		final Node other = add(root, "Unsorted bookmarks");
		final Node mobile = add(root, "Mobile bookmarks");
		final Node speedDial = add(root, "Speed Dial");
		final List<BookmarkModelObserver> observers = new ArrayList<>();

		Node add(Node parent, String title) {
			Node n = new Node(nextId++, true, title, null);
			n.parent = parent;
			parent.children.add(n);
			return n;
		}
	}

	static Model model;

	static Model model() {
		if (model == null)
			model = new Model();
		return model;
	}

	static Node node(long p) {
		return at(p);
	}

	static long ptr(Node n) {
		return n == null ? 0 : n.ptr;
	}

	static List<BookmarkModelObserver> bookmarkObservers() {
		return new ArrayList<>(model().observers);
	}

	@Implementation
	protected static long Sync_GetInstance() {
		return put(new Object());
	}

	@Implementation
	protected static boolean Sync_IsReady(long p, Sync s) {
		return true;
	}

	@Implementation
	protected static long Sync_GetBookmarkModel(long p, Sync s) {
		return model().ptr;
	}

	@Implementation
	protected static long Sync_GetBookmarkSuggestionProvider(long p, Sync s) {
		return put(new Provider("bookmarks"));
	}

	@Implementation
	protected static long new_BookmarkModelObserver() {
		return put(new Object());
	}

	@Implementation
	protected static void BookmarkModel_AddObserver(long p, BookmarkModel m, long o, BookmarkModelObserver obs) {
		model().observers.add(obs);
	}

	@Implementation
	protected static void BookmarkModel_RemoveObserver(long p, BookmarkModel m, long o, BookmarkModelObserver obs) {
		model().observers.remove(obs);
	}

	@Implementation
	protected static boolean BookmarkModel_loaded(long p, BookmarkModel m) {
		// Always loaded, unlike Chromium's BookmarkModel, which reports loaded() false until its
		// bookmarks file has been read and then tells its observers through BookmarkModelLoaded;
		// no such call is made here.
		return true;
	}

	@Implementation
	protected static long BookmarkModel_bookmark_bar_node(long p, BookmarkModel m) {
		return ptr(model().bar);
	}

	@Implementation
	protected static long OperaBookmarkUtils_GetUserRootNode(long p, BookmarkModel m) {
		return ptr(model().mobile);
	}

	@Implementation
	protected static long OperaBookmarkUtils_GetUnsortedNode(long p, BookmarkModel m) {
		return ptr(model().other);
	}

	@Implementation
	protected static long FavoritesHelper_GetLocalSpeedDialNode() {
		return ptr(model().speedDial);
	}

	static Node find(Node n, long id) {
		if (n.id == id)
			return n;
		for (Node c : n.children) {
			Node f = find(c, id);
			if (f != null)
				return f;
		}
		return null;
	}

	@Implementation
	protected static long GetBookmarkNodeByID(long p, BookmarkModel m, long id) {
		return ptr(find(model().root, id));
	}

	static Node addNode(long parent, int index, String title, String url) {
		Model m = model();
		Node p = node(parent);
		Node n = new Node(m.nextId++, url == null, title, url);
		n.parent = p;
		n.modified = System.currentTimeMillis();
		// An index out of range is clamped to the ends of the folder, where Chromium's
		// BookmarkModel accepts only 0 to the child count and stops on a DCHECK otherwise.
		index = Math.max(0, Math.min(index, p.children.size()));
		p.children.add(index, n);
		p.modified = n.modified;
		for (BookmarkModelObserver o : bookmarkObservers())
			OpJNI.SwigDirector_BookmarkModelObserver_BookmarkNodeAdded(o, m.ptr, p.ptr, index);
		return n;
	}

	@Implementation
	protected static long BookmarkModel_AddFolder(long p, BookmarkModel m, long parent, BookmarkNode pj, int index, String title) {
		return ptr(addNode(parent, index, title, null));
	}

	@Implementation
	protected static long BookmarkModel_AddURL(long p, BookmarkModel m, long parent, BookmarkNode pj, int index, String title, long url, GURL u) {
		return ptr(addNode(parent, index, title, spec(url)));
	}

	@Implementation
	protected static void BookmarkModel_Move(long p, BookmarkModel m, long node, BookmarkNode nj, long newParent, BookmarkNode npj, int index) {
		Node n = node(node), np = node(newParent), op = n.parent;
		// Chromium's Move refuses to move the permanent folders. This check only requires that the
		// node has a parent and isn't moved into itself or its own subtree, so the bookmark bar or
		// the speed dial folder can be moved here.
		if (op == null || n == np || hasAncestor(np, n))
			return;
		int oldIndex = op.children.indexOf(n);
		if (op == np && (index == oldIndex || index == oldIndex + 1))
			return;
		op.children.remove(oldIndex);
		if (op == np && index > oldIndex)
			index--;
		index = Math.max(0, Math.min(index, np.children.size()));
		np.children.add(index, n);
		n.parent = np;
		np.modified = op.modified = System.currentTimeMillis();
		for (BookmarkModelObserver o : bookmarkObservers())
			OpJNI.SwigDirector_BookmarkModelObserver_BookmarkNodeMoved(o, model().ptr, op.ptr, oldIndex, np.ptr, index);
	}

	@Implementation
	protected static void BookmarkModel_Remove(long p, BookmarkModel m, long node, BookmarkNode nj) {
		Node n = node(node), parent = n.parent;
		if (parent == null || parent == model().root)
			return;
		int index = parent.children.indexOf(n);
		for (BookmarkModelObserver o : bookmarkObservers())
			OpJNI.SwigDirector_BookmarkModelObserver_OnWillRemoveBookmarks(o, model().ptr, parent.ptr, index, n.ptr);
		parent.children.remove(index);
		n.parent = null;
		parent.modified = System.currentTimeMillis();
		for (BookmarkModelObserver o : bookmarkObservers())
			OpJNI.SwigDirector_BookmarkModelObserver_BookmarkNodeRemoved(o, model().ptr, parent.ptr, index, n.ptr);
	}

	static void changed(Node n) {
		for (BookmarkModelObserver o : bookmarkObservers())
			OpJNI.SwigDirector_BookmarkModelObserver_BookmarkNodeChanged(o, model().ptr, n.ptr);
	}

	@Implementation
	protected static void BookmarkModel_SetTitle(long p, BookmarkModel m, long node, BookmarkNode nj, String title) {
		Node n = node(node);
		if (title.equals(n.title))
			return;
		n.title = title;
		changed(n);
	}

	@Implementation
	protected static void BookmarkModel_SetURL(long p, BookmarkModel m, long node, BookmarkNode nj, long url, GURL u) {
		Node n = node(node);
		String s = spec(url);
		if (n.folder || s.equals(n.url))
			return;
		n.url = s;
		changed(n);
	}

	static boolean hasAncestor(Node n, Node ancestor) {
		for (; n != null; n = n.parent)
			if (n == ancestor)
				return true;
		return false;
	}

	@Implementation
	protected static long BookmarkNode_GetChild(long p, BookmarkNode n, int i) {
		return ptr(node(p).children.get(i));
	}

	@Implementation
	protected static String BookmarkNode_GetTitle(long p, BookmarkNode n) {
		return node(p).title;
	}

	@Implementation
	protected static boolean BookmarkNode_HasAncestor(long p, BookmarkNode n, long a, BookmarkNode aj) {
		return hasAncestor(node(p), node(a));
	}

	@Implementation
	protected static int BookmarkNode_child_count(long p, BookmarkNode n) {
		return node(p).children.size();
	}

	@Implementation
	protected static boolean BookmarkNode_empty(long p, BookmarkNode n) {
		return node(p).children.isEmpty();
	}

	@Implementation
	protected static long BookmarkNode_id(long p, BookmarkNode n) {
		return node(p).id;
	}

	@Implementation
	protected static boolean BookmarkNode_is_folder(long p, BookmarkNode n) {
		return node(p).folder;
	}

	@Implementation
	protected static long BookmarkNode_parent(long p, BookmarkNode n) {
		return ptr(node(p).parent);
	}

	@Implementation
	protected static long BookmarkNode_url(long p, BookmarkNode n) {
		return gurl(node(p).url);
	}

	// ---- Favorites: the speed dial tree. Observers get ids, as FavoritesObserver's callers expect.

	static final class Fav {
		final long id;
		final boolean folder;
		boolean savedPage;
		String title;
		String url;
		String file;
		String thumbnail;
		Fav parent;
		final List<Fav> children = new ArrayList<>();
		long modified = System.currentTimeMillis();
		final long ptr;

		Fav(long id, boolean folder, String title, String url) {
			this.id = id;
			this.folder = folder;
			this.title = title;
			this.url = url;
			this.ptr = put(this);
		}
	}

	static final class Favs {
		final long ptr = put(this);
		long nextId;
		final Fav devices = new Fav(nextId++, true, "", null);
		final Fav local = new Fav(nextId++, true, "", null);
		final List<FavoritesObserver> observers = new ArrayList<>();

		Favs() {
			local.parent = devices;
			devices.children.add(local);
		}
	}

	static Favs favorites;

	static Favs favs() {
		if (favorites == null)
			favorites = new Favs();
		return favorites;
	}

	static Fav fav(long p) {
		return at(p);
	}

	static long ptr(Fav f) {
		return f == null ? 0 : f.ptr;
	}

	static Fav favById(Fav f, long id) {
		if (f.id == id)
			return f;
		for (Fav c : f.children) {
			Fav found = favById(c, id);
			if (found != null)
				return found;
		}
		return null;
	}

	static Fav favById(long id) {
		return favById(favs().devices, id);
	}

	static List<FavoritesObserver> favObservers() {
		return new ArrayList<>(favs().observers);
	}

	static Fav insert(Fav folder, int index, Fav f) {
		index = Math.max(0, Math.min(index, folder.children.size()));
		folder.children.add(index, f);
		f.parent = folder;
		folder.modified = System.currentTimeMillis();
		for (FavoritesObserver o : favObservers())
			OpJNI.SwigDirector_FavoritesObserver_OnAdded(o, f.id, folder.id, index);
		return f;
	}

	static void removeFav(Fav f) {
		Fav parent = f.parent;
		int index = parent.children.indexOf(f);
		parent.children.remove(index);
		f.parent = null;
		parent.modified = System.currentTimeMillis();
		for (FavoritesObserver o : favObservers())
			OpJNI.SwigDirector_FavoritesObserver_OnRemoved(o, f.id, parent.id, index, false);
	}

	static void moveFav(Fav folder, int index, Fav f) {
		Fav old = f.parent;
		if (f == folder || favHasAncestor(folder, f))
			return;
		if (old == null) {
			insert(folder, index, f);
			return;
		}
		int oldIndex = old.children.indexOf(f);
		old.children.remove(oldIndex);
		index = Math.max(0, Math.min(index, folder.children.size()));
		folder.children.add(index, f);
		f.parent = folder;
		folder.modified = old.modified = System.currentTimeMillis();
		for (FavoritesObserver o : favObservers())
			OpJNI.SwigDirector_FavoritesObserver_OnMoved(o, f.id, old.id, oldIndex, folder.id, index);
	}

	static void favChanged(Fav f, FavoritesObserver.OnChangedMask what) {
		for (FavoritesObserver o : favObservers())
			OpJNI.SwigDirector_FavoritesObserver_OnChanged(o, f.id, f.parent == null ? 0 : f.parent.id, what.swigValue());
	}

	static boolean favHasAncestor(Fav f, Fav ancestor) {
		for (; f != null; f = f.parent)
			if (f == ancestor)
				return true;
		return false;
	}

	@Implementation
	protected static long Favorites_instance() {
		return favs().ptr;
	}

	@Implementation
	protected static long new_FavoritesObserver() {
		return put(new Object());
	}

	@Implementation
	protected static void Favorites_AddObserver(long p, Favorites f, long o, FavoritesObserver obs) {
		favs().observers.add(obs);
	}

	@Implementation
	protected static void Favorites_RemoveObserver(long p, Favorites f, long o, FavoritesObserver obs) {
		favs().observers.remove(obs);
	}

	@Implementation
	protected static boolean Favorites_IsReady(long p, Favorites f) {
		return true;
	}

	@Implementation
	protected static boolean Favorites_IsLoaded(long p, Favorites f) {
		return true;
	}

	@Implementation
	protected static long Favorites_devices_root(long p, Favorites f) {
		return ptr(favs().devices);
	}

	@Implementation
	protected static long Favorites_local_root(long p, Favorites f) {
		return ptr(favs().local);
	}

	@Implementation
	protected static long Favorites_GetFavorite(long p, Favorites f, long id) {
		return ptr(favById(id));
	}

	@Implementation
	protected static boolean Favorites_IsLocal(long p, Favorites f, long id) {
		return favHasAncestor(favById(id), favs().local);
	}

	@Implementation
	protected static long Favorites_CreateFavorite(long p, Favorites f, long folder, Folder fj, int index, String title, long url, GURL u) {
		Favs s = favs();
		return ptr(insert(fav(folder), index, new Fav(s.nextId++, false, title, spec(url))));
	}

	@Implementation
	protected static long Favorites_CreateFolder__SWIG_0(long p, Favorites f, int index, String title) {
		Favs s = favs();
		return ptr(insert(s.local, index, new Fav(s.nextId++, true, title, null)));
	}

	@Implementation
	protected static long Favorites_CreateFolder__SWIG_1(long p, Favorites f, int index, String title, int partnerId) {
		return Favorites_CreateFolder__SWIG_0(p, f, index, title);
	}

	@Implementation
	protected static void Favorites_Remove(long p, Favorites f, long id) {
		Fav fav = favById(id);
		if (fav != null && fav.parent != null && fav != favs().local)
			removeFav(fav);
	}

	@Implementation
	protected static void Favorites_ClearThumbnail(long p, Favorites f, long id) {
		Fav fav = favById(id);
		if (fav != null) {
			fav.thumbnail = null;
			favChanged(fav, FavoritesObserver.OnChangedMask.THUMBNAIL_CHANGED);
		}
	}

	@Implementation
	protected static boolean Favorite_CPtrIsFolder(long p) {
		return fav(p).folder;
	}

	@Implementation
	protected static boolean Favorite_CPtrIsSavedPage(long p) {
		return fav(p).savedPage;
	}

	@Implementation
	protected static boolean Favorite_IsFolder(long p, Favorite f) {
		return fav(p).folder;
	}

	@Implementation
	protected static boolean Favorite_IsSavedPage(long p, Favorite f) {
		return fav(p).savedPage;
	}

	@Implementation
	protected static boolean Favorite_HasAncestor(long p, Favorite f, long id) {
		return favHasAncestor(fav(p), favById(id));
	}

	@Implementation
	protected static long Favorite_id(long p, Favorite f) {
		return fav(p).id;
	}

	@Implementation
	protected static long Favorite_parent(long p, Favorite f) {
		Fav parent = fav(p).parent;
		return parent == null ? 0 : parent.id;
	}

	@Implementation
	protected static String Favorite_title(long p, Favorite f) {
		return fav(p).title;
	}

	@Implementation
	protected static long Favorite_url(long p, Favorite f) {
		return gurl(fav(p).url);
	}

	@Implementation
	protected static String Favorite_thumbnail_path(long p, Favorite f) {
		return fav(p).thumbnail;
	}

	@Implementation
	protected static void Favorite_SetTitle(long p, Favorite f, String title) {
		fav(p).title = title;
		favChanged(fav(p), FavoritesObserver.OnChangedMask.TITLE_CHANGED);
	}

	@Implementation
	protected static void Favorite_SetURL(long p, Favorite f, long url, GURL u) {
		fav(p).url = spec(url);
		favChanged(fav(p), FavoritesObserver.OnChangedMask.URL_CHANGED);
	}

	@Implementation
	protected static String SavedPage_file(long p, SavedPage s) {
		return fav(p).file;
	}

	@Implementation
	protected static int Folder_Size(long p, Folder f) {
		return fav(p).children.size();
	}

	@Implementation
	protected static long Folder_Child(long p, Folder f, int i) {
		return ptr(fav(p).children.get(i));
	}

	@Implementation
	protected static int Folder_IndexOf__SWIG_0(long p, Folder f, long c, Favorite cj) {
		return fav(p).children.indexOf(fav(c));
	}

	@Implementation
	protected static int Folder_IndexOf__SWIG_1(long p, Folder f, long id) {
		return fav(p).children.indexOf(favById(id));
	}

	@Implementation
	protected static long Folder_last_modified(long p, Folder f) {
		return time(fav(p).modified);
	}

	@Implementation
	protected static void Folder_Add__SWIG_0(long p, Folder f, long c, Favorite cj) {
		moveFav(fav(p), fav(p).children.size(), fav(c));
	}

	@Implementation
	protected static void Folder_Add__SWIG_1(long p, Folder f, int index, long c, Favorite cj) {
		moveFav(fav(p), index, fav(c));
	}

	/**
	 * Moves every child of the other folder to the end of this one; the emptied folder goes.
	 */
	@Implementation
	protected static void Folder_AddAll(long p, Folder f, long other, Folder oj) {
		Fav to = fav(p), from = fav(other);
		for (Fav c : new ArrayList<>(from.children))
			moveFav(to, to.children.size(), c);
		if (from.parent != null && from != favs().local)
			removeFav(from);
	}

	// ---- History: visits, newest first, one entry per URL

	static final class Visit {
		final String url;
		final String title;
		final long time;

		Visit(String url, String title, long time) {
			this.url = url;
			this.title = title;
			this.time = time;
		}
	}

	static final List<Visit> history = new ArrayList<>();
	static final List<long[]> historyManagers = new ArrayList<>();

	/**
	 * Records a visit, as the library does for each committed navigation, and tells the observing
	 * history managers and the connected URL visit listeners.
	 */
	public static void addVisit(String url, String title, long time) {
		// The library adds no visit for the engine's and the app's own internal pages: a visit is a web page's.
		if (!java.util.Arrays.asList("http", "https", "ftp", "file").contains(url.substring(0, Math.max(0, url.indexOf(':'))).toLowerCase(Locale.ROOT)))
			return;
		history.add(new Visit(new Url(url).spec, title, time));
		historyChanged();
		// The engine fetches no page, so none of them comes from its cache.
		for (Object d : new ArrayList<>(directors.values()))
			if (d instanceof NativeURLVisitListener)
				OpJNI.SwigDirector_NativeURLVisitListener_onURLVisited((NativeURLVisitListener) d, url, false);
	}

	static void historyChanged() {
		for (long[] m : new ArrayList<>(historyManagers))
			if (m[1] != 0)
				sendHistory(m);
	}

	static List<Visit> latestVisits() {
		Map<String, Visit> latest = new HashMap<>();
		for (Visit v : history) {
			Visit old = latest.get(v.url);
			if (old == null || old.time <= v.time)
				latest.put(v.url, v);
		}
		List<Visit> result = new ArrayList<>(latest.values());
		Collections.sort(result, (a, b) -> Long.compare(b.time, a.time));
		return result;
	}

	static void sendHistory(long[] m) {
		OpCallback cb = at(m[2]);
		if (cb == null)
			return;
		long entries = newList(0, 0L);
		long id = 1;
		for (Visit v : latestVisits()) {
			long e = newStruct();
			struct(e).put("id", id++);
			struct(e).put("url", v.url);
			struct(e).put("title", v.title);
			struct(e).put("time", v.time);
			list(entries).add(e);
		}
		long args = newStruct();
		struct(args).put("entries", entries);
		OpJNI.SwigDirector_OpCallback_Run(cb, new OpHistoryArguments(args, false));
	}

	@Implementation
	protected static long new_HistoryManager() {
		// [0]: own handle, [1]: observing, [2]: the callback's handle
		long[] m = new long[3];
		historyManagers.add(m);
		m[0] = put(m);
		return m[0];
	}

	@Implementation
	protected static void HistoryManager_SetCallback(long p, HistoryManager h, OpCallback callback) {
		long[] m = at(p);
		m[2] = put(callback);
	}

	@Implementation
	protected static void HistoryManager_Observe(long p, HistoryManager h, boolean observe) {
		long[] m = at(p);
		m[1] = observe ? 1 : 0;
		if (observe)
			sendHistory(m);
	}

	@Implementation
	protected static void HistoryManager_ForceUpdate(long p, HistoryManager h) {
		sendHistory(at(p));
	}

	@Implementation
	protected static void HistoryManager_Remove(long p, HistoryManager h, long url, GURL u) {
		String s = spec(url);
		history.removeIf(v -> v.url.equals(s));
		historyChanged();
	}

	@Implementation
	protected static void HistoryManager_Clear(long p, HistoryManager h, OpCallback callback) {
		history.clear();
		historyChanged();
		if (callback != null)
			OpJNI.SwigDirector_OpCallback_Run(callback, new OpArguments(newStruct(), false));
	}

	@Implementation
	protected static void HistoryManager_GetFirstVisitTime(long p, HistoryManager h, long url, GURL u, OpCallback callback) {
		String s = spec(url);
		int count = 0;
		long first = Long.MAX_VALUE;
		for (Visit v : history)
			if (v.url.equals(s)) {
				count++;
				first = Math.min(first, v.time);
			}
		long args = newStruct();
		struct(args).put("success", true);
		struct(args).put("visits_count", count);
		if (count > 0)
			struct(args).put("first_visit_time", time(first));
		OpJNI.SwigDirector_OpCallback_Run(callback, new OpGetFirstVisitTimeArguments(args, false));
	}

	// ---- Suggestions: native providers match history, bookmarks and favorites; the Java ones
	// are asked through their directors. Each answer re-sends the merged list, best first.

	static final class Provider {
		final String source;

		Provider(String source) {
			this.source = source;
		}
	}

	static final class Manager {
		final List<Object[]> providers = new ArrayList<>();
		int query;
	}

	@Implementation
	protected static long SuggestionManagerFactory_CreateSuggestionManager() {
		return put(new Manager());
	}

	@Implementation
	protected static long FavoritesHelper_CreateSuggestionProvider() {
		return put(new Provider("favorites"));
	}

	@Implementation
	protected static long new_HistorySuggestionProvider(boolean ignoreCached) {
		return put(new Provider("history"));
	}

	@Implementation
	protected static long new_BuiltinSuggestionProvider() {
		return put(new Provider("builtin"));
	}

	@Implementation
	protected static long new_OpSuggestionProvider() {
		return put(new Object());
	}

	@Implementation
	protected static void OpSuggestionManager_AddProvider(long p, OpSuggestionManager m, long provider, SuggestionProvider pj, String type) {
		Manager mgr = at(p);
		mgr.providers.add(new Object[] { pj instanceof OpSuggestionProvider ? pj : at(provider), type });
	}

	@Implementation
	protected static void OpSuggestionManager_Cancel(long p, OpSuggestionManager m) {
		Manager mgr = at(p);
		mgr.query++;
		for (Object[] pr : mgr.providers)
			if (pr[0] instanceof OpSuggestionProvider)
				OpJNI.SwigDirector_OpSuggestionProvider_Cancel((OpSuggestionProvider) pr[0]);
	}

	static boolean matches(String text, String title, String url) {
		String t = text.toLowerCase(Locale.ROOT);
		if (t.isEmpty())
			return false;
		if (title != null && title.toLowerCase(Locale.ROOT).contains(t))
			return true;
		if (url == null)
			return false;
		String u = url.toLowerCase(Locale.ROOT).replaceFirst("^[a-z]+://(www\\.)?", "");
		return u.startsWith(t) || url.toLowerCase(Locale.ROOT).startsWith(t);
	}

	static void collect(Provider pr, String type, String text, List<Long> out) {
		if ("history".equals(pr.source)) {
			for (Visit v : latestVisits())
				if (matches(text, v.title, v.url))
					out.add(suggestion(900, type, v.title, v.url));
		} else if ("bookmarks".equals(pr.source)) {
			collectBookmarks(model().root, type, text, out);
		} else if ("favorites".equals(pr.source)) {
			collectFavorites(favs().local, type, text, out);
		}
	}

	static void collectBookmarks(Node n, String type, String text, List<Long> out) {
		if (!n.folder && matches(text, n.title, n.url))
			out.add(suggestion(1000, type, n.title, n.url));
		for (Node c : n.children)
			collectBookmarks(c, type, text, out);
	}

	static void collectFavorites(Fav f, String type, String text, List<Long> out) {
		if (!f.folder && matches(text, f.title, f.url))
			out.add(suggestion(1100, type, f.title, f.url));
		for (Fav c : f.children)
			collectFavorites(c, type, text, out);
	}

	@Implementation
	protected static void OpSuggestionManager_Query(long p, OpSuggestionManager m, String text, boolean incognito, OpCallback callback) {
		final Manager mgr = at(p);
		final int query = ++mgr.query;
		final List<Long> results = new ArrayList<>();
		for (Object[] pr : mgr.providers)
			if (pr[1] != null && pr[0] instanceof Provider)
				collect((Provider) pr[0], (String) pr[1], text, results);
		deliver(results, callback);
		for (Object[] pr : mgr.providers) {
			if (!(pr[0] instanceof OpSuggestionProvider))
				continue;
			OpJNI.SwigDirector_OpSuggestionProvider_Query((OpSuggestionProvider) pr[0], text, incognito, new OpCallback() {
				@Override
				public void Run(OpArguments args) {
					if (query != mgr.query || !(args instanceof OpSuggestionArguments))
						return;
					long items = OpSuggestionArguments_items_get(OpArguments.getCPtr(args), (OpSuggestionArguments) args);
					for (Object item : list(items)) {
						long copy = newStruct();
						struct(copy).putAll(struct((Long) item));
						results.add(copy);
					}
					deliver(results, callback);
				}
			});
		}
	}

	static void deliver(List<Long> results, OpCallback callback) {
		List<Long> sorted = new ArrayList<>(results);
		Collections.sort(sorted, (a, b) -> Integer.compare((Integer) field(b, "relevance", 0), (Integer) field(a, "relevance", 0)));
		long items = newList(0, 0L);
		list(items).addAll(sorted);
		long args = newStruct();
		struct(args).put("items", items);
		OpJNI.SwigDirector_OpCallback_Run(callback, new OpSuggestionArguments(args, false));
	}

	// ---- Saved pages: the page is written to the file as a one-part MHTML document

	@Implementation
	protected static boolean NativeSavePageHelper_IsSavable(Object webContents) {
		String url = ((org.chromium.content_public.browser.WebContents) webContents).getUrl();
		return url.startsWith("http:") || url.startsWith("https:");
	}

	@Implementation
	protected static boolean NativeSavePageHelper_SavePage(Object webContents, String path) {
		org.chromium.content_public.browser.WebContents wc = (org.chromium.content_public.browser.WebContents) webContents;
		String title = wc.getTitle().replace("&", "&amp;").replace("<", "&lt;");
		// The saved MHTML holds only the page's title and address, with an empty body, where the
		// library saves the page's content and its resources.
		String page = "Subject: " + wc.getTitle() + "\r\nContent-Location: " + wc.getUrl() + "\r\nMIME-Version: 1.0\r\n"
				+ "Content-Type: text/html; charset=utf-8\r\n\r\n<html><head><title>" + title + "</title></head><body></body></html>\r\n";
		try {
			java.io.File file = new java.io.File(path);
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			java.nio.file.Files.write(file.toPath(), page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
			return true;
		} catch (java.io.IOException e) {
			return false;
		}
	}

	/**
	 * Saving a link or image starts a download of it once the call has returned (as the library
	 * asks for its path then), and all its bytes are read on the next turn of the main loop.
	 */
	@Implementation
	protected static void NativeSavePageHelper_SaveFrame(Object webContents, long url, GURL u, long referrer, GURL r, int policy) {
		final String spec = spec(url);
		android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
		main.post(() -> {
			DownloadItem item = startDownload(webContents, spec);
			main.post(() -> progress(item, Integer.MAX_VALUE));
		});
	}

	// ---- JavaScript dialogs: the page's dialog-closed callback, which keeps the answer it gets

	/** The callback a page's dialog request carries; its answer is read with dialogAnswer. */
	public static long newDialogClosedCallback() {
		return put(new String[1]);
	}

	/** "true:text" or "false:" once the dialog is answered, else null. */
	public static String dialogAnswer(long p) {
		return ((String[]) at(p))[0];
	}

	@Implementation
	protected static void OperaDialogClosedCallback_Run(long p, OperaDialogClosedCallback c, boolean success, String input) {
		((String[]) at(p))[0] = success + ":" + input;
	}

	// ---- Find in page: over the text the web-engine stand-in holds for a page, its title

	static final class Find {
		final org.chromium.content_public.browser.WebContents webContents;
		int active;

		Find(Object webContents) {
			this.webContents = (org.chromium.content_public.browser.WebContents) webContents;
		}
	}

	@Implementation
	protected static long new_NativeFindInPage(Object webContents) {
		return put(new Find(webContents));
	}

	@Implementation
	protected static void NativeFindInPage_Find(long p, NativeFindInPage f, int requestId, String text, boolean forward, boolean matchCase, boolean findNext) {
		Find find = at(p);
		String page = find.webContents.getTitle();
		if (!matchCase) {
			page = page.toLowerCase(Locale.ROOT);
			text = text.toLowerCase(Locale.ROOT);
		}
		int matches = 0;
		for (int i = text.isEmpty() ? -1 : page.indexOf(text); i >= 0; i = page.indexOf(text, i + 1))
			matches++;
		if (matches == 0)
			find.active = 0;
		else if (!findNext || find.active == 0)
			find.active = 1;
		else
			find.active = (find.active - 1 + (forward ? 1 : matches - 1)) % matches + 1;
		NativeChromiumTabDelegate delegate = com.opera.android.browser.chromium.ShadowChromiumTab.delegateOf(find.webContents);
		if (delegate != null)
			OpJNI.SwigDirector_NativeChromiumTabDelegate_FindReply(delegate, requestId, matches, find.active);
	}

	@Implementation
	protected static void NativeFindInPage_Cancel(long p, NativeFindInPage f) {
		Find find = at(p);
		find.active = 0;
	}

	// ---- Tab history: snapshots of a WebContents' navigation entries, and their restore

	static long navigationEntry(String url, String title) {
		long e = newStruct();
		struct(e).put("url", url);
		struct(e).put("virtual_url", url);
		struct(e).put("title", title);
		struct(e).put("unique_id", (int) e);
		return e;
	}

	static long navigationHistory() {
		long h = newStruct();
		struct(h).put("entries", newList(0, 0L));
		struct(h).put("current", -1);
		return h;
	}

	@Implementation
	protected static long new_NativePersistentTabHelper(Object webContents) {
		return put(webContents);
	}

	@Implementation
	protected static long NativePersistentTabHelper_createNavigationHistory(long p, NativePersistentTabHelper t) {
		org.chromium.content_public.browser.NavigationController c = ((org.chromium.content_public.browser.WebContents) at(p)).getNavigationController();
		long h = navigationHistory();
		for (int i = 0; c.getEntryAtIndex(i) != null; i++)
			list((Long) field(h, "entries", 0L)).add(navigationEntry(c.getEntryAtIndex(i).url, c.getEntryAtIndex(i).title));
		struct(h).put("current", c.getLastCommittedEntryIndex());
		return h;
	}

	@Implementation
	@SuppressWarnings("unchecked")
	protected static void NativePersistentTabHelper_setNavigationHistory(long p, NativePersistentTabHelper t, long h, NavigationHistory hj) {
		org.chromium.content_public.browser.NavigationController c = ((org.chromium.content_public.browser.WebContents) at(p)).getNavigationController();
		try {
			java.lang.reflect.Field entries = c.getClass().getDeclaredField("entries"), index = c.getClass().getDeclaredField("index");
			entries.setAccessible(true);
			index.setAccessible(true);
			List<org.chromium.content_public.browser.NavigationEntry> list = (List<org.chromium.content_public.browser.NavigationEntry>) entries.get(c);
			list.clear();
			for (Object e : list((Long) field(h, "entries", 0L)))
				list.add(new org.chromium.content_public.browser.NavigationEntry((String) field((Long) e, "url", ""), (String) field((Long) e, "title", "")));
			index.setInt(c, (Integer) field(h, "current", -1));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Implementation
	protected static long new_NavigationHistory() {
		return navigationHistory();
	}

	@Implementation
	protected static long NavigationHistory_AppendNewEntry(long p, NavigationHistory h) {
		long e = navigationEntry("", "");
		list((Long) field(p, "entries", 0L)).add(e);
		return e;
	}

	@Implementation
	protected static long NavigationHistory_entries(long p, NavigationHistory h) {
		return (Long) field(p, "entries", 0L);
	}

	@Implementation
	protected static int NavigationHistory_current_entry(long p, NavigationHistory h) {
		return (Integer) field(p, "current", -1);
	}

	@Implementation
	protected static void NavigationHistory_set_current_entry(long p, NavigationHistory h, int i) {
		struct(p).put("current", i);
	}

	@Implementation
	protected static long NavigationEntryVector_get(long p, NavigationEntryVector v, int i) {
		return (Long) list(p).get(i);
	}

	@Implementation
	protected static long NavigationEntryVector_size(long p, NavigationEntryVector v) {
		return list(p).size();
	}

	@Implementation
	protected static long NavigationEntry_GetURL(long p, NavigationEntry e) {
		return gurl((String) field(p, "url", ""));
	}

	@Implementation
	protected static void NavigationEntry_SetURL(long p, NavigationEntry e, long url, GURL u) {
		struct(p).put("url", spec(url));
	}

	@Implementation
	protected static long NavigationEntry_GetVirtualURL(long p, NavigationEntry e) {
		return gurl((String) field(p, "virtual_url", ""));
	}

	@Implementation
	protected static void NavigationEntry_SetVirtualURL(long p, NavigationEntry e, long url, GURL u) {
		struct(p).put("virtual_url", spec(url));
	}

	@Implementation
	protected static String NavigationEntry_GetTitle(long p, NavigationEntry e) {
		return (String) field(p, "title", "");
	}

	@Implementation
	protected static void NavigationEntry_SetTitle(long p, NavigationEntry e, String title) {
		struct(p).put("title", title);
	}

	@Implementation
	protected static int NavigationEntry_GetUniqueID(long p, NavigationEntry e) {
		return (Integer) field(p, "unique_id", 0);
	}

	@Implementation
	protected static long NavigationEntry_GetPageState(long p, NavigationEntry e) {
		return put(field(p, "page_state", new byte[0]));
	}

	@Implementation
	protected static void NavigationEntry_SetPageState(long p, NavigationEntry e, long state, PageState s) {
		struct(p).put("page_state", at(state));
	}

	@Implementation
	protected static long new_PageState() {
		return put(new byte[0]);
	}

	@Implementation
	protected static byte[] PageState_EncodePageState(long p, PageState s, boolean withPostData) {
		return ((byte[]) at(p)).clone();
	}

	@Implementation
	protected static long PageState_PageStateFromEncodedData(byte[] data) {
		return put(data.clone());
	}

	// ---- The tab switcher's renderer: TabRendererStandIn (its places of tabs and touches are said there)

	@Implementation
	protected static long new_TabSelectorRenderer(long primary, ThumbnailCache p, long secondary, ThumbnailCache s, float scale, boolean highEnd) {
		return put(new TabRendererStandIn());
	}

	@Implementation
	protected static void TabSelectorRenderer_onTabsSetup__SWIG_0(long p, TabSelectorRenderer r, int tab, boolean b, boolean isPrivate) {
		((TabRendererStandIn) at(p)).add(tab, isPrivate, Integer.MIN_VALUE);
	}

	@Implementation
	protected static void TabSelectorRenderer_onTabsSetup__SWIG_1(long p, TabSelectorRenderer r, int tab, boolean b, boolean isPrivate, int after) {
		((TabRendererStandIn) at(p)).add(tab, isPrivate, after);
	}

	@Implementation
	protected static void TabSelectorRenderer_onTabAdded__SWIG_0(long p, TabSelectorRenderer r, int tab, boolean b, boolean isPrivate) {
		((TabRendererStandIn) at(p)).add(tab, isPrivate, Integer.MIN_VALUE);
	}

	@Implementation
	protected static void TabSelectorRenderer_onTabAdded__SWIG_1(long p, TabSelectorRenderer r, int tab, boolean b, boolean isPrivate, int after) {
		((TabRendererStandIn) at(p)).add(tab, isPrivate, after);
	}

	@Implementation
	protected static void TabSelectorRenderer_onTabRemoved(long p, TabSelectorRenderer r, int tab) {
		((TabRendererStandIn) at(p)).remove(tab);
	}

	@Implementation
	protected static void TabSelectorRenderer_onActiveTabChanged(long p, TabSelectorRenderer r, int tab) {
		((TabRendererStandIn) at(p)).setActive(r, tab);
	}

	@Implementation
	protected static void TabSelectorRenderer_onSetPrivateMode(long p, TabSelectorRenderer r, boolean privateMode) {
		((TabRendererStandIn) at(p)).setPrivateMode(privateMode);
	}

	@Implementation
	protected static void TabSelectorRenderer_onSurfaceChanged(long p, TabSelectorRenderer r, int width, int height) {
		((TabRendererStandIn) at(p)).setSurface(width, height);
	}

	@Implementation
	protected static void TabSelectorRenderer_onHide(long p, TabSelectorRenderer r) {
		((TabRendererStandIn) at(p)).hide(r);
	}

	@Implementation
	protected static void TabSelectorRenderer_onTouchEvent(long p, TabSelectorRenderer r, int action, float x, float y) {
		((TabRendererStandIn) at(p)).touch(r, action, x, y);
	}

	// ---- Tab thumbnails: caches by tab id, fed through bitmap sinks and kept on disk by stores

	@Implementation
	protected static long new_ThumbnailCache__SWIG_0() {
		return put(new HashMap<Integer, android.graphics.Bitmap>());
	}

	@Implementation
	protected static long new_ThumbnailCache__SWIG_1(android.graphics.Bitmap placeholder) {
		return new_ThumbnailCache__SWIG_0();
	}

	static Map<Integer, android.graphics.Bitmap> cache(long p) {
		return at(p);
	}

	@Implementation
	protected static void ThumbnailCache_addTab(long p, ThumbnailCache c, int tab) {
		cache(p).putIfAbsent(tab, null);
	}

	@Implementation
	protected static boolean ThumbnailCache_hasBitmap(long p, ThumbnailCache c, int tab) {
		return cache(p).get(tab) != null;
	}

	@Implementation
	protected static void ThumbnailCache_removeTab(long p, ThumbnailCache c, int tab) {
		cache(p).remove(tab);
	}

	@Implementation
	protected static void ThumbnailCache_clear__SWIG_0(long p, ThumbnailCache c) {
		cache(p).clear();
	}

	@Implementation
	protected static void ThumbnailCache_clear__SWIG_1(long p, ThumbnailCache c, int tab) {
		cache(p).put(tab, null);
	}

	@Implementation
	protected static long new_ThumbnailFeeder(long cache, ThumbnailCache c) {
		return put(new long[] { cache });
	}

	@Implementation
	protected static long ThumbnailFeeder_createBitmapSink__SWIG_0(long p, ThumbnailFeeder f, int tab) {
		return put(new long[] { ((long[]) at(p))[0], tab });
	}

	/** A sink made with a callback posts it to its handler once it is done: fed or failed. */
	@Implementation
	protected static long ThumbnailFeeder_createBitmapSink__SWIG_1(long p, ThumbnailFeeder f, int tab, Runnable onDelete, android.os.Handler handler) {
		return put(new long[] { ((long[]) at(p))[0], tab, put(new Object[] { onDelete, handler }) });
	}

	@Implementation
	protected static void NativeBitmapSink_accept(long p, NativeBitmapSink s, android.graphics.Bitmap bitmap) {
		long[] sink = at(p);
		cache(sink[0]).put((int) sink[1], bitmap);
		sinkDone(sink);
	}

	@Implementation
	protected static void NativeBitmapSink_fail(long p, NativeBitmapSink s) {
		sinkDone(at(p));
	}

	static void sinkDone(long[] sink) {
		if (sink.length > 2) {
			Object[] callback = at(sink[2]);
			((android.os.Handler) callback[1]).post((Runnable) callback[0]);
		}
	}

	static java.io.File storeFile(long p, int tab) {
		Object[] store = at(p);
		return new java.io.File((String) store[1], store[2] + Integer.toString(tab));
	}

	@Implementation
	protected static long new_ThumbnailStore__SWIG_0(long cache, ThumbnailCache c, boolean removeOnExit, String dir, String prefix) {
		return put(new Object[] { cache, dir, prefix });
	}

	@Implementation
	protected static long new_ThumbnailStore__SWIG_1(long cache, ThumbnailCache c, boolean removeOnExit, String dir, String prefix, String tabIds) {
		return new_ThumbnailStore__SWIG_0(cache, c, removeOnExit, dir, prefix);
	}

	@Implementation
	protected static void ThumbnailStore_addTab__SWIG_0(long p, ThumbnailStore s, int tab) {
		android.graphics.Bitmap bitmap = cache((Long) ((Object[]) at(p))[0]).get(tab);
		if (bitmap == null)
			return;
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(storeFile(p, tab))) {
			bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		} catch (java.io.IOException e) {
			storeFile(p, tab).delete();
		}
	}

	@Implementation
	protected static void ThumbnailStore_addTab__SWIG_1(long p, ThumbnailStore s, int tab, String url) {
		ThumbnailStore_addTab__SWIG_0(p, s, tab);
	}

	@Implementation
	protected static void ThumbnailStore_removeTab(long p, ThumbnailStore s, int tab) {
		storeFile(p, tab).delete();
	}

	@Implementation
	protected static void ThumbnailStore_restore(long p, ThumbnailStore s) {
		Object[] store = at(p);
		java.io.File[] files = new java.io.File((String) store[1]).listFiles();
		for (java.io.File file : files == null ? new java.io.File[0] : files) {
			String name = file.getName();
			if (name.startsWith((String) store[2]) && name.substring(((String) store[2]).length()).matches("[0-9]+"))
				cache((Long) store[0]).put(Integer.parseInt(name.substring(((String) store[2]).length())),
						android.graphics.BitmapFactory.decodeFile(file.getPath()));
		}
	}

	@Implementation
	protected static long ThumbnailRequestInterceptor_getInstance() {
		if (thumbnailInterceptor == 0)
			thumbnailInterceptor = put(new HashMap<String, Object[]>());
		return thumbnailInterceptor;
	}

	static long thumbnailInterceptor;

	/**
	 * Keeps a thumbnail made for a URL with the local file it stands for.
	 */
	@Implementation
	protected static void ThumbnailRequestInterceptor_setThumbnailForUrl(long p, ThumbnailRequestInterceptor t, Object bitmap, String url, String localPath) {
		Map<String, Object[]> thumbnails = at(p);
		thumbnails.put(url, new Object[] { bitmap, localPath });
	}

	// ---- URL colours: the table's format is the library's own, so no URL is found in it and each
	// lookup answers one plain placeholder colour as the foreground, with "no colour" (-1) as the
	// background (the app's UrlColorTable then draws a site's tile in that colour)

	@Implementation
	protected static long new_OpURLColorTable(byte[] table, int size) {
		return put(table);
	}

	@Implementation
	protected static long OpURLColorTable_LookupColorForUrl(long p, OpURLColorTable t, long url, GURL u) {
		long result = newStruct();
		struct(result).put("background", -1L);
		struct(result).put("foreground", 0xff455a64L);
		return result;
	}

	@Implementation
	protected static long OpURLColorTable_ColorResult_background_color_get(long p, OpURLColorTable.ColorResult r) {
		return (Long) field(p, "background", -1L);
	}

	@Implementation
	protected static void OpURLColorTable_ColorResult_background_color_set(long p, OpURLColorTable.ColorResult r, long v) {
		struct(p).put("background", v);
	}

	@Implementation
	protected static long OpURLColorTable_ColorResult_foreground_color_get(long p, OpURLColorTable.ColorResult r) {
		return (Long) field(p, "foreground", -1L);
	}

	@Implementation
	protected static void OpURLColorTable_ColorResult_foreground_color_set(long p, OpURLColorTable.ColorResult r, long v) {
		struct(p).put("foreground", v);
	}

	// ---- Old bookmarks: the collection that earlier versions of the browser kept, until imported

	static final class OldNode {
		final String title;
		final String url;
		final List<OldNode> children = new ArrayList<>();

		OldNode(String title, String url) {
			this.title = title;
			this.url = url;
		}
	}

	static OldNode oldBookmarks;

	/**
	 * Adds a bookmark to the old collection, in the named top-level folder (made when missing) or at
	 * the top when folder is null; a null url adds just the folder.
	 */
	public static void addOldBookmark(String folder, String title, String url) {
		if (oldBookmarks == null)
			oldBookmarks = new OldNode("", null);
		OldNode parent = oldBookmarks;
		if (folder != null) {
			parent = null;
			for (OldNode n : oldBookmarks.children)
				if (n.url == null && n.title.equals(folder))
					parent = n;
			if (parent == null)
				oldBookmarks.children.add(parent = new OldNode(folder, null));
		}
		if (url != null)
			parent.children.add(new OldNode(title, url));
	}

	@Implementation
	protected static long OpenOldBookmarkCollection() {
		return oldBookmarks == null ? 0 : put(oldBookmarks);
	}

	@Implementation
	protected static long OldBookmarkCollectionContainer_GetCollection(long p, OldBookmarkCollectionContainer c) {
		return p;
	}

	@Implementation
	protected static boolean OldBookmarkCollection_IsLoaded(long p, OldBookmarkCollection c) {
		return true;
	}

	@Implementation
	protected static long OldBookmarkCollection_GetRootFolder(long p, OldBookmarkCollection c) {
		return p;
	}

	@Implementation
	protected static void OldBookmarkCollection_RemoveBookmark(long p, OldBookmarkCollection c, long b, OldBookmark bj, int reason) {
		OldNode root = at(p);
		root.children.remove((OldNode) at(b));
	}

	@Implementation
	protected static int OldBookmarkFolder_GetChildCount(long p, OldBookmarkFolder f) {
		return ((OldNode) at(p)).children.size();
	}

	@Implementation
	protected static long OldBookmarkFolder_GetChildByIndex(long p, OldBookmarkFolder f, int i) {
		return put(((OldNode) at(p)).children.get(i));
	}

	@Implementation
	protected static long OldBookmarkFolder_SWIGUpcast(long p) {
		return p;
	}

	@Implementation
	protected static long OldBookmarkSite_SWIGUpcast(long p) {
		return p;
	}

	@Implementation
	protected static boolean OldBookmark_CPtrIsFolder(long p) {
		return ((OldNode) at(p)).url == null;
	}

	@Implementation
	protected static String OldBookmark_title(long p, OldBookmark b) {
		return ((OldNode) at(p)).title;
	}

	@Implementation
	protected static String OldBookmarkSite_url(long p, OldBookmarkSite b) {
		return ((OldNode) at(p)).url;
	}

	// ---- Downloads: items of the default and private contexts, their observers and states

	static final class Download {
		final long id;
		final String url;
		String name;
		String mime;
		int size;
		int received;
		long start = System.currentTimeMillis();
		DownloadItem.DownloadState state = DownloadItem.DownloadState.IN_PROGRESS;
		String interruptReason = "";
		String target;
		Object webContents;
		final List<DownloadItemObserver> observers = new ArrayList<>();
		long ptr;
		/** Set once the creation has been told: a pause while the observers are told it has no request to pause yet. */
		boolean started;
		/** The response body still to be read, and the bytes read so far. */
		java.io.InputStream body;
		final java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();

		Download(long id, String url) {
			this.id = id;
			this.url = url;
		}
	}

	static final List<DownloadManagerObserver> downloadObservers = new ArrayList<>();
	static final List<Download> downloads = new ArrayList<>();
	static long nextDownloadId;

	/**
	 * Starts a download of url in the page shown in webContents (the tab's, or none), as the library
	 * does when a page's response is a file: the response is asked of its server, its headers give
	 * the name, type and size, and its body is read as progress() goes on. It tells the download
	 * manager's observers, then asks the app's delegate for the target. A request that fails
	 * interrupts the download as a network failure.
	 */
	public static DownloadItem startDownload(Object webContents, String url) {
		final Download d = new Download(++nextDownloadId, url);
		d.webContents = webContents;
		// The request is made at once on the calling thread and blocks until the server answers,
		// so the manager's observers hear of the download with its name already known. The library
		// makes it on its network thread and reports the headers later.
		String disposition = request(d);
		d.name = fileName(url.replaceFirst("[?#].*", ""), disposition, null, "download");
		d.ptr = put(d);
		downloads.add(d);
		for (DownloadManagerObserver o : new ArrayList<>(downloadObservers))
			OpJNI.SwigDirector_DownloadManagerObserver_OnDownloadCreated(o, d.ptr, url, d.state.swigValue(), false, 0);
		d.started = true;
		if (d.body == null)
			interrupt(d, "NETWORK_FAILED");
		OperaDownloadManagerDelegate delegate = nativeInterface instanceof NativeInterface ? (OperaDownloadManagerDelegate) directors.get(
				OpJNI.SwigDirector_NativeInterface_GetDownloadManagerDelegate((NativeInterface) nativeInterface, false)) : null;
		if (delegate != null)
			OpJNI.SwigDirector_OperaDownloadManagerDelegate_OnShowDownloadPathDialog(delegate, d.id, new OpCallback() {
				@Override
				public void Run(OpArguments args) {
					d.target = (String) field(OpArguments.getCPtr(args), "targetPath", null);
					java.io.File folder = targetFile(d).getParentFile();
					if (folder != null && !folder.isDirectory() && !folder.mkdirs())
						interrupt(d, "FILE_ACCESS_DENIED");
					else
						writeTarget(d);
				}
			}, d.name);
		return new DownloadItem(d.ptr, false);
	}

	/** Asks the server for the download's response; returns its Content-Disposition. */
	static String request(Download d) {
		try {
			java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(d.url).openConnection();
			if (c.getResponseCode() / 100 != 2)
				return null;
			d.received = 0; // a download asked again starts again
			d.data.reset();
			d.body = c.getInputStream();
			d.size = (int) Math.max(0, c.getContentLengthLong());
			d.mime = c.getContentType() == null ? null : c.getContentType().replaceFirst(";.*", "").trim();
			return c.getHeaderField("Content-Disposition");
		} catch (java.io.IOException e) {
			return null;
		}
	}

	static void interrupt(Download d, String reason) {
		d.interruptReason = reason;
		setState(d, DownloadItem.DownloadState.INTERRUPTED, false);
	}

	static java.io.File targetFile(Download d) {
		return new java.io.File(d.target.startsWith("file:") ? android.net.Uri.parse(d.target).getPath() : d.target);
	}

	/**
	 * Writes the bytes read to the target the app chose, once the download has completed.
	 */
	static void writeTarget(Download d) {
		if (d.target == null || d.state != DownloadItem.DownloadState.COMPLETE)
			return;
		java.io.File file = targetFile(d);
		try {
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			java.nio.file.Files.write(file.toPath(), d.data.toByteArray());
		} catch (java.io.IOException e) {
			interrupt(d, "FILE_FAILED");
		}
	}

	@Implementation
	protected static void OperaDownloadManagerDelegate_director_connect(OperaDownloadManagerDelegate obj, long p, boolean own, boolean weak) {
		directors.put(p, obj);
	}

	@Implementation
	protected static long new_DownloadTargetArguments() {
		return newStruct();
	}

	@Implementation
	protected static void DownloadTargetArguments_targetPath_set(long p, DownloadTargetArguments a, String path) {
		struct(p).put("targetPath", path);
	}

	/**
	 * Reads up to the given number of the response's bytes; the download completes at the end of
	 * the response. A connection that fails or ends short of the response's length interrupts it
	 * as a network failure.
	 */
	public static void progress(DownloadItem item, int bytes) {
		Download d = at(DownloadItem.getCPtr(item));
		if (d.state != DownloadItem.DownloadState.IN_PROGRESS || d.body == null)
			return;
		byte[] read;
		try {
			read = d.body.readNBytes(bytes);
			if (read.length < bytes && d.received + read.length < d.size)
				throw new java.io.EOFException("connection closed before the response's length");
		} catch (java.io.IOException e) {
			d.body = null;
			interrupt(d, "NETWORK_FAILED");
			return;
		}
		d.data.write(read, 0, read.length);
		d.received += read.length;
		updated(d);
		if (read.length < bytes || d.size > 0 && d.received >= d.size) {
			try {
				d.body.close();
			} catch (java.io.IOException e) {
				// all is read
			}
			setState(d, DownloadItem.DownloadState.COMPLETE, false);
			writeTarget(d);
		}
	}

	/** The app's observer reads the three values as received bytes, total bytes and current bytes. */
	static void updated(Download d) {
		for (DownloadItemObserver o : new ArrayList<>(d.observers))
			OpJNI.SwigDirector_DownloadItemObserver_OnUpdated(o, d.received, d.size, d.received);
	}

	static void setState(Download d, DownloadItem.DownloadState state, boolean cancel) {
		d.state = state;
		for (DownloadItemObserver o : new ArrayList<>(d.observers))
			OpJNI.SwigDirector_DownloadItemObserver_OnStateChanged(o, state.swigValue(), cancel);
	}

	static Download download(long p) {
		return at(p);
	}

	@Implementation
	protected static long OperaBrowserContext_GetDefaultBrowserContext() {
		return put(new Object());
	}

	@Implementation
	protected static long OperaBrowserContext_GetPrivateBrowserContext() {
		return put(new Object());
	}

	@Implementation
	protected static long OperaBrowserContext_GetDownloadManager(long p, OperaBrowserContext c) {
		return put(new Object());
	}

	@Implementation
	protected static long new_DownloadManagerObserver() {
		return put(new Object());
	}

	@Implementation
	protected static long new_DownloadItemObserver() {
		return put(new Object());
	}

	@Implementation
	protected static void DownloadManager_AddObserver(long p, DownloadManager m, long o, DownloadManagerObserver obs) {
		if (!downloadObservers.contains(obs))
			downloadObservers.add(obs);
	}

	@Implementation
	protected static void DownloadManager_RemoveObserver(long p, DownloadManager m, long o, DownloadManagerObserver obs) {
		downloadObservers.remove(obs);
	}

	@Implementation
	protected static void DownloadItem_AddObserver(long p, DownloadItem d, long o, DownloadItemObserver obs) {
		download(p).observers.add(obs);
	}

	@Implementation
	protected static void DownloadItem_RemoveObserver(long p, DownloadItem d, long o, DownloadItemObserver obs) {
		download(p).observers.remove(obs);
	}

	@Implementation
	protected static long DownloadItem_GetId(long p, DownloadItem d) {
		return download(p).id;
	}

	@Implementation
	protected static Object DownloadItem_GetJavaWebContents(long p, DownloadItem d) {
		return download(p).webContents;
	}

	@Implementation
	protected static String DownloadItem_GetDisplayName(long p, DownloadItem d) {
		return download(p).name;
	}

	@Implementation
	protected static void DownloadItem_SetDisplayName(long p, DownloadItem d, String name) {
		download(p).name = name;
		updated(download(p));
	}

	@Implementation
	protected static String DownloadItem_GetMimeType(long p, DownloadItem d) {
		return download(p).mime;
	}

	@Implementation
	protected static String DownloadItem_GetOriginFromUrl(long p, DownloadItem d) {
		Url u = new Url(download(p).url);
		return u.host;
	}

	@Implementation
	protected static int DownloadItem_GetReceivedBytes(long p, DownloadItem d) {
		return download(p).received;
	}

	@Implementation
	protected static int DownloadItem_GetSize(long p, DownloadItem d) {
		return download(p).size;
	}

	@Implementation
	protected static long DownloadItem_GetStartTime(long p, DownloadItem d) {
		return time(download(p).start);
	}

	@Implementation
	protected static String DownloadItem_GetLastInterruptReason(long p, DownloadItem d) {
		return download(p).interruptReason;
	}

	@Implementation
	protected static boolean DownloadItem_WasLastInterruptReasonNetworkFailed(long p, DownloadItem d) {
		return "NETWORK_FAILED".equals(download(p).interruptReason);
	}

	@Implementation
	protected static void DownloadItem_Pause(long p, DownloadItem d) {
		Download dl = download(p);
		// A pause here interrupts the download with the reason USER_PAUSED. Chromium's
		// DownloadItem keeps a paused download IN_PROGRESS and reports the pause through IsPaused.
		if (dl.started && dl.state == DownloadItem.DownloadState.IN_PROGRESS) {
			dl.interruptReason = "USER_PAUSED";
			setState(dl, DownloadItem.DownloadState.INTERRUPTED, false);
		}
	}

	@Implementation
	protected static void DownloadItem_Resume(long p, DownloadItem d) {
		Download dl = download(p);
		if (dl.state == DownloadItem.DownloadState.INTERRUPTED) {
			dl.interruptReason = "";
			// After a pause the body stays open, so reading goes on where it stopped. After a
			// network failure the body is null and the whole response is asked for again from byte
			// zero, where Chromium resumes with a Range request from the bytes it already has.
			if (dl.body == null)
				request(dl);
			setState(dl, DownloadItem.DownloadState.IN_PROGRESS, false);
			if (dl.body == null)
				interrupt(dl, "NETWORK_FAILED");
		}
	}

	@Implementation
	protected static void DownloadItem_Cancel(long p, DownloadItem d, boolean userCancel) {
		Download dl = download(p);
		if (dl.state != DownloadItem.DownloadState.COMPLETE)
			setState(dl, DownloadItem.DownloadState.CANCELLED, true);
	}

	@Implementation
	protected static void DownloadItem_Remove(long p, DownloadItem d) {
		downloads.remove(download(p));
	}
}
