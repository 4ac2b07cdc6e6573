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

	static long put(Object o) {
		long p = ++nextPtr;
		heap.put(p, o);
		return p;
	}

	@SuppressWarnings("unchecked")
	static <T> T at(long p) {
		return (T) heap.get(p);
	}

	@Resetter
	public static void reset() {
		heap.clear();
		nextPtr = 0x1000;
		model = null;
		favorites = null;
		history.clear();
		historyManagers.clear();
		directors.clear();
		nativeInterface = null;
		downloadObservers.clear();
		downloads.clear();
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

	@Implementation
	protected static void JavaBridge_RemoveNativeInterface() {
		nativeInterface = null;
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
		List<PermissionStatus> answer = new ArrayList<>();
		long typeVector = newList(0, 0);
		for (PermissionType t : types)
			list(typeVector).add(t.swigValue());
		OpJNI.SwigDirector_NativePermissionBridge_RequestPermissions(permissionBridge(), null, typeVector, url, url, put(answer));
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

	// ---- URLs and times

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
						String path = u.getRawPath() == null || u.getRawPath().isEmpty() ? "/" : u.getRawPath();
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
	protected static String GURL_host(long p, GURL g) {
		Url u = at(p);
		return u == null ? "" : u.host;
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

	@Implementation
	protected static boolean GURL_HostIsIPAddress(long p, GURL g) {
		Url u = at(p);
		return u != null && (u.host.matches("[0-9.]+") || u.host.startsWith("["));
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
	protected static long new_PermissionTypeVector__SWIG_0() {
		return newList(0, 0);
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
		return true;
	}

	@Implementation
	protected static long BookmarkModel_root_node(long p, BookmarkModel m) {
		return ptr(model().root);
	}

	@Implementation
	protected static long BookmarkModel_bookmark_bar_node(long p, BookmarkModel m) {
		return ptr(model().bar);
	}

	@Implementation
	protected static long BookmarkModel_other_node(long p, BookmarkModel m) {
		return ptr(model().other);
	}

	@Implementation
	protected static long BookmarkModel_mobile_node(long p, BookmarkModel m) {
		return ptr(model().mobile);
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
	protected static int BookmarkNode_GetIndexOf(long p, BookmarkNode n, long c, BookmarkNode cj) {
		return node(p).children.indexOf(node(c));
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
	protected static boolean BookmarkNode_is_url(long p, BookmarkNode n) {
		return !node(p).folder;
	}

	@Implementation
	protected static boolean BookmarkNode_is_root(long p, BookmarkNode n) {
		return node(p) == model().root;
	}

	@Implementation
	protected static long BookmarkNode_parent(long p, BookmarkNode n) {
		return ptr(node(p).parent);
	}

	@Implementation
	protected static long BookmarkNode_url(long p, BookmarkNode n) {
		return gurl(node(p).url);
	}

	@Implementation
	protected static long BookmarkNode_date_folder_modified(long p, BookmarkNode n) {
		return time(node(p).modified);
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
		Fav savedPages;
		String savedPagesTitle = "";
		String savedPageDirectory;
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
	protected static long Favorites_saved_pages(long p, Favorites f) {
		return ptr(favs().savedPages);
	}

	@Implementation
	protected static void Favorites_SetSavedPagesTitle(long p, Favorites f, String title) {
		favs().savedPagesTitle = title;
		if (favs().savedPages != null)
			favs().savedPages.title = title;
	}

	@Implementation
	protected static void Favorites_SetSavedPageDirectory(long p, Favorites f, String dir) {
		favs().savedPageDirectory = dir;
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
	protected static long Favorites_CreateSavedPage(long p, Favorites f, String title, long url, GURL u, String file) {
		Favs s = favs();
		if (s.savedPages == null) {
			s.savedPages = new Fav(s.nextId++, true, s.savedPagesTitle, null);
			insert(s.local, s.local.children.size(), s.savedPages);
		}
		Fav page = new Fav(s.nextId++, false, title, spec(url));
		page.savedPage = true;
		page.file = file;
		return ptr(insert(s.savedPages, s.savedPages.children.size(), page));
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
	 * history managers.
	 */
	public static void addVisit(String url, String title, long time) {
		history.add(new Visit(new Url(url).spec, title, time));
		historyChanged();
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
		final List<DownloadItemObserver> observers = new ArrayList<>();
		long ptr;

		Download(long id, String url) {
			this.id = id;
			this.url = url;
		}
	}

	static final List<DownloadManagerObserver> downloadObservers = new ArrayList<>();
	static final List<Download> downloads = new ArrayList<>();

	/**
	 * Starts a download, as the library does when a page's response is a file, and tells the
	 * download manager's observers.
	 */
	public static DownloadItem startDownload(String url, String name, String mime, int size) {
		Download d = new Download(downloads.size() + 1, url);
		d.name = name;
		d.mime = mime;
		d.size = size;
		d.ptr = put(d);
		downloads.add(d);
		for (DownloadManagerObserver o : new ArrayList<>(downloadObservers))
			OpJNI.SwigDirector_DownloadManagerObserver_OnDownloadCreated(o, d.ptr, url, d.state.swigValue(), false, 0);
		return new DownloadItem(d.ptr, false);
	}

	/**
	 * Receives more bytes of a download; it completes when all have arrived.
	 */
	public static void progress(DownloadItem item, int bytes) {
		Download d = at(DownloadItem.getCPtr(item));
		if (d.state != DownloadItem.DownloadState.IN_PROGRESS)
			return;
		d.received = Math.min(d.size, d.received + bytes);
		updated(d);
		if (d.received == d.size)
			setState(d, DownloadItem.DownloadState.COMPLETE, false);
	}

	static void updated(Download d) {
		for (DownloadItemObserver o : new ArrayList<>(d.observers))
			OpJNI.SwigDirector_DownloadItemObserver_OnUpdated(o, d.ptr, 0, d.received);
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
		if (dl.state == DownloadItem.DownloadState.IN_PROGRESS) {
			dl.interruptReason = "USER_PAUSED";
			setState(dl, DownloadItem.DownloadState.INTERRUPTED, false);
		}
	}

	@Implementation
	protected static void DownloadItem_Resume(long p, DownloadItem d) {
		Download dl = download(p);
		if (dl.state == DownloadItem.DownloadState.INTERRUPTED) {
			dl.interruptReason = "";
			setState(dl, DownloadItem.DownloadState.IN_PROGRESS, false);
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
