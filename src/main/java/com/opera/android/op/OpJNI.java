/*
 * Connects Java code to a native library through JNI in both directions, following the proxy and
 * director layout of SWIG. The public static SwigDirector_ methods are the way in: native code
 * calls one with the Java object behind a native director (jself), and it forwards to that
 * object's overridable method. On the way it wraps raw addresses as proxies, turns int codes into
 * enums, and turns returned proxies or enums back into addresses or ints. The native declarations
 * are the way out, which proxies use to reach native functions, field accessors, constructors and
 * destructors. The class holds no state, and its static initializer runs swig_module_init once.
 */
package com.opera.android.op;

import android.graphics.Bitmap;
import android.os.Handler;

import java.math.BigInteger;

public class OpJNI {
  static {
    // Runs once, when the JVM first initializes OpJNI, so it comes before any other method here
    // can run. This class loads no library itself, so the library that implements these natives
    // must already be loaded. Otherwise this call throws UnsatisfiedLinkError, the class fails to
    // initialize, and later uses of OpJNI throw NoClassDefFoundError. In the SWIG director scheme
    // this setup looks up the SwigDirector_ methods below by name and signature, so renaming one
    // or changing its parameter types breaks the native callbacks.
    swig_module_init();
  }
  /**
   * Native code reaches a Java OpCallback's Run through this method. pArgs arrives as an
   * OpArguments proxy object, not an address, so the override can use it directly. Several natives
   * below take an OpCallback as an ordinary Java parameter, such as HistoryManager_Clear,
   * OpSuggestionManager_Query and OBMLMigrationRunner_StartMigration. new_OpCallable also wraps
   * one, and OpCallable_Run invokes that wrapper from Java with its own OpArguments.
   */
  public static void SwigDirector_OpCallback_Run(OpCallback jself, OpArguments pArgs) {
    jself.Run(pArgs);
  }

  /**
   * The reporter is driven from native code through this single callback. Its dump directory is
   * set separately through the static NativeBreakpadReporter_SetCrashDumpsDir, which takes a
   * String and no reporter object at all.
   */
  public static void SwigDirector_NativeBreakpadReporter_UploadDumps(NativeBreakpadReporter jself) {
    jself.UploadDumps();
  }

  /**
   * Native code reads Java-side settings through the SettingsManagerDelegate callbacks from here
   * down to GetTurboSuggestedServer. The boolean getters return the override's value with no
   * conversion, so native code sees whatever the Java side holds at the moment of the call;
   * nothing is cached in this class.
   */
  public static boolean SwigDirector_SettingsManagerDelegate_GetJavaScript(SettingsManagerDelegate jself) {
    return jself.GetJavaScript();
  }

  public static int SwigDirector_SettingsManagerDelegate_GetUserAgentInt(SettingsManagerDelegate jself) {
    return jself.GetUserAgentInt();
  }

  public static boolean SwigDirector_SettingsManagerDelegate_GetUseDesktopUserAgent(SettingsManagerDelegate jself) {
    return jself.GetUseDesktopUserAgent();
  }

  /**
   * GetBlockPopupsInt and GetCookiesInt, like GetUserAgentInt above, return a bare int with no
   * range check here, and the meaning of a value is left to the native caller.
   * GetTurboImageQualityMode below is the setting in this group that goes through an enum instead.
   */
  public static int SwigDirector_SettingsManagerDelegate_GetBlockPopupsInt(SettingsManagerDelegate jself) {
    return jself.GetBlockPopupsInt();
  }

  public static int SwigDirector_SettingsManagerDelegate_GetCookiesInt(SettingsManagerDelegate jself) {
    return jself.GetCookiesInt();
  }

  public static boolean SwigDirector_SettingsManagerDelegate_GetTextWrap(SettingsManagerDelegate jself) {
    return jself.GetTextWrap();
  }

  public static boolean SwigDirector_SettingsManagerDelegate_GetForceEnableZoom(SettingsManagerDelegate jself) {
    return jself.GetForceEnableZoom();
  }

  public static boolean SwigDirector_SettingsManagerDelegate_GetFraudProtection(SettingsManagerDelegate jself) {
    return jself.GetFraudProtection();
  }

  public static boolean SwigDirector_SettingsManagerDelegate_GetReadingMode(SettingsManagerDelegate jself) {
    return jself.GetReadingMode();
  }

  public static boolean SwigDirector_SettingsManagerDelegate_GetCompression(SettingsManagerDelegate jself) {
    return jself.GetCompression();
  }

  public static boolean SwigDirector_SettingsManagerDelegate_GetAdBlocking(SettingsManagerDelegate jself) {
    return jself.GetAdBlocking();
  }

  public static boolean SwigDirector_SettingsManagerDelegate_GetVideoCompression(SettingsManagerDelegate jself) {
    return jself.GetVideoCompression();
  }

  /**
   * The override returns an enum constant, and swigValue() gives the int that is handed back to
   * native code. A null return would throw NullPointerException here while native code waits on
   * the call, so the override has to return a constant.
   */
  public static int SwigDirector_SettingsManagerDelegate_GetTurboImageQualityMode(SettingsManagerDelegate jself) {
    return jself.GetTurboImageQualityMode().swigValue();
  }

  /**
   * The three Turbo string getters hand the override's String to native code unchanged, and a null
   * return reaches the native caller as a null reference.
   */
  public static String SwigDirector_SettingsManagerDelegate_GetTurboClientId(SettingsManagerDelegate jself) {
    return jself.GetTurboClientId();
  }

  public static String SwigDirector_SettingsManagerDelegate_GetTurboDeviceId(SettingsManagerDelegate jself) {
    return jself.GetTurboDeviceId();
  }

  public static String SwigDirector_SettingsManagerDelegate_GetTurboSuggestedServer(SettingsManagerDelegate jself) {
    return jself.GetTurboSuggestedServer();
  }

  /**
   * The query text and incognito flag pass through untouched. callback is the Java OpCallback
   * object itself rather than an address, so the Java provider holds an ordinary reference that it
   * can keep past this call. Cancel below is the matching director call, and
   * OpSuggestionManager_Query and OpSuggestionManager_Cancel are the natives that run in the other
   * direction.
   */
  public static void SwigDirector_OpSuggestionProvider_Query(OpSuggestionProvider jself, String query, boolean is_incognito, OpCallback callback) {
    jself.Query(query, is_incognito, callback);
  }

  public static void SwigDirector_OpSuggestionProvider_Cancel(OpSuggestionProvider jself) {
    jself.Cancel();
  }

  public static void SwigDirector_SyncObserver_SyncIsReady(SyncObserver jself) {
    jself.SyncIsReady();
  }

  public static void SwigDirector_NativeInterface_RestartBrowser(NativeInterface jself) {
    jself.RestartBrowser();
  }

  /**
   * Native code gets the delegate as an address: the override returns a Java proxy, and getCPtr
   * extracts its stored pointer. Under the SWIG convention getCPtr yields 0 for a null proxy, so
   * returning null hands native code a null pointer. The same unwrapping is used for the download
   * manager delegate, permission bridge, notification bridge, dialog manager delegate,
   * authentication dialog, country information and hello headers returned below.
   */
  public static long SwigDirector_NativeInterface_GetSettingsManagerDelegate(NativeInterface jself) {
    return SettingsManagerDelegate.getCPtr(jself.GetSettingsManagerDelegate());
  }

  /**
   * off_the_record is passed through so that the override can return a different delegate for that
   * mode. GetPermissionBridge below does the same with its incognito flag, and
   * new_OperaDownloadManagerDelegate takes such a flag when the delegate is built.
   */
  public static long SwigDirector_NativeInterface_GetDownloadManagerDelegate(NativeInterface jself, boolean off_the_record) {
    return OperaDownloadManagerDelegate.getCPtr(jself.GetDownloadManagerDelegate(off_the_record));
  }

  public static long SwigDirector_NativeInterface_GetPermissionBridge(NativeInterface jself, boolean incognito) {
    return NativePermissionBridge.getCPtr(jself.GetPermissionBridge(incognito));
  }

  public static long SwigDirector_NativeInterface_GetNotificationBridge(NativeInterface jself) {
    return NativeNotificationBridge.getCPtr(jself.GetNotificationBridge());
  }

  /**
   * Native BookmarkModel and BookmarkNode addresses are wrapped in new proxies built with false as
   * the ownership flag, so the Java observer borrows objects that native code still owns, and an
   * address of 0 becomes null. A fresh proxy is built on every call. Two callbacks about the same
   * node therefore deliver different Java objects, and == between them is false, so compare their
   * native addresses instead.
   */
  public static void SwigDirector_BookmarkModelObserver_BookmarkModelLoaded(BookmarkModelObserver jself, long model, boolean ids_reassigned) {
    jself.BookmarkModelLoaded(model == 0 ? null : new BookmarkModel(model, false), ids_reassigned);
  }

  public static void SwigDirector_BookmarkModelObserver_BookmarkModelBeingDeleted(BookmarkModelObserver jself, long model) {
    jself.BookmarkModelBeingDeleted(model == 0 ? null : new BookmarkModel(model, false));
  }

  public static void SwigDirector_BookmarkModelObserver_BookmarkNodeAdded(BookmarkModelObserver jself, long model, long parent, int index) {
    jself.BookmarkNodeAdded(model == 0 ? null : new BookmarkModel(model, false), parent == 0 ? null : new BookmarkNode(parent, false), index);
  }

  public static void SwigDirector_BookmarkModelObserver_OnWillRemoveBookmarks(BookmarkModelObserver jself, long bookmark_model, long parent, int old_index, long node) {
    jself.OnWillRemoveBookmarks(bookmark_model == 0 ? null : new BookmarkModel(bookmark_model, false), parent == 0 ? null : new BookmarkNode(parent, false), old_index, node == 0 ? null : new BookmarkNode(node, false));
  }

  public static void SwigDirector_BookmarkModelObserver_BookmarkNodeRemoved(BookmarkModelObserver jself, long model, long parent, int old_index, long node) {
    jself.BookmarkNodeRemoved(model == 0 ? null : new BookmarkModel(model, false), parent == 0 ? null : new BookmarkNode(parent, false), old_index, node == 0 ? null : new BookmarkNode(node, false));
  }

  /**
   * A move within one folder gives old_parent and new_parent the same address, yet they arrive as
   * two separate proxies, so the observer has to detect that case by address. Both indices are
   * plain ints passed through unchanged.
   */
  public static void SwigDirector_BookmarkModelObserver_BookmarkNodeMoved(BookmarkModelObserver jself, long model, long old_parent, int old_index, long new_parent, int new_index) {
    jself.BookmarkNodeMoved(model == 0 ? null : new BookmarkModel(model, false), old_parent == 0 ? null : new BookmarkNode(old_parent, false), old_index, new_parent == 0 ? null : new BookmarkNode(new_parent, false), new_index);
  }

  public static void SwigDirector_BookmarkModelObserver_BookmarkNodeChanged(BookmarkModelObserver jself, long model, long node) {
    jself.BookmarkNodeChanged(model == 0 ? null : new BookmarkModel(model, false), node == 0 ? null : new BookmarkNode(node, false));
  }

  public static void SwigDirector_BookmarkModelObserver_BookmarkNodeChildrenReordered(BookmarkModelObserver jself, long model, long node) {
    jself.BookmarkNodeChildrenReordered(model == 0 ? null : new BookmarkModel(model, false), node == 0 ? null : new BookmarkNode(node, false));
  }

  public static void SwigDirector_BookmarkModelObserver_BookmarkAllUserNodesRemoved(BookmarkModelObserver jself, long model) {
    jself.BookmarkAllUserNodesRemoved(model == 0 ? null : new BookmarkModel(model, false));
  }

  /**
   * Beginning and Ended arrive as separate calls, and each wraps the model anew. An observer that
   * tracks the span between them must keep that state itself rather than attach it to the proxy
   * object, because the two calls deliver different proxies.
   */
  public static void SwigDirector_BookmarkModelObserver_ExtensiveBookmarkChangesBeginning(BookmarkModelObserver jself, long model) {
    jself.ExtensiveBookmarkChangesBeginning(model == 0 ? null : new BookmarkModel(model, false));
  }

  public static void SwigDirector_BookmarkModelObserver_ExtensiveBookmarkChangesEnded(BookmarkModelObserver jself, long model) {
    jself.ExtensiveBookmarkChangesEnded(model == 0 ? null : new BookmarkModel(model, false));
  }

  public static void SwigDirector_BookmarkModelObserver_GroupedBookmarkChangesBeginning(BookmarkModelObserver jself, long model) {
    jself.GroupedBookmarkChangesBeginning(model == 0 ? null : new BookmarkModel(model, false));
  }

  public static void SwigDirector_BookmarkModelObserver_GroupedBookmarkChangesEnded(BookmarkModelObserver jself, long model) {
    jself.GroupedBookmarkChangesEnded(model == 0 ? null : new BookmarkModel(model, false));
  }

  /**
   * FavoritesObserver callbacks differ from the bookmark observer's. OnReady and OnLoaded carry no
   * arguments, and the item callbacks below pass native addresses as raw longs without building
   * proxies, so an address of 0 arrives as 0, not null.
   */
  public static void SwigDirector_FavoritesObserver_OnReady(FavoritesObserver jself) {
    jself.OnReady();
  }

  public static void SwigDirector_FavoritesObserver_OnLoaded(FavoritesObserver jself) {
    jself.OnLoaded();
  }

  /**
   * Because item and folder are bare addresses, the Java observer decides how to wrap them.
   * Favorite_CPtrIsFolder and Favorite_CPtrIsSavedPage below accept exactly such an address,
   * before any proxy exists.
   */
  public static void SwigDirector_FavoritesObserver_OnAdded(FavoritesObserver jself, long item, long folder, int old_index) {
    jself.OnAdded(item, folder, old_index);
  }

  public static void SwigDirector_FavoritesObserver_OnRemoved(FavoritesObserver jself, long item, long folder, int old_index, boolean removed_by_partner_id) {
    jself.OnRemoved(item, folder, old_index, removed_by_partner_id);
  }

  public static void SwigDirector_FavoritesObserver_OnMoved(FavoritesObserver jself, long item, long old_folder, int old_index, long new_folder, int new_index) {
    jself.OnMoved(item, old_folder, old_index, new_folder, new_index);
  }

  /**
   * The argument order differs here: OnChanged takes folder before item, while OnAdded, OnRemoved
   * and OnMoved put item first. change_mask is a raw long passed straight through.
   */
  public static void SwigDirector_FavoritesObserver_OnChanged(FavoritesObserver jself, long folder, long item, long change_mask) {
    jself.OnChanged(folder, item, change_mask);
  }

  public static void SwigDirector_OldBookmarkCollectionObserver_BookmarkCollectionLoaded(OldBookmarkCollectionObserver jself) {
    jself.BookmarkCollectionLoaded();
  }

  public static void SwigDirector_OldBookmarkCollectionObserver_BookmarkCollectionDeleted(OldBookmarkCollectionObserver jself) {
    jself.BookmarkCollectionDeleted();
  }

  public static void SwigDirector_OldBookmarkCollectionObserver_BookmarkAdded(OldBookmarkCollectionObserver jself, long bookmark, int sibling_position, int reason) {
    // OldBookmark proxies are built through CreateFromCPtr rather than a constructor, with no zero
    // check at this point. The int reason must be a value that OldBookmarkCollection.ChangeReason
    // knows, since it is converted with swigToEnum.
    jself.BookmarkAdded(OldBookmark.CreateFromCPtr(bookmark, false), sibling_position, OldBookmarkCollection.ChangeReason.swigToEnum(reason));
  }

  /**
   * The former parent, unlike the removed bookmark, goes through a 0-to-null check, so an observer
   * must handle a null parent.
   */
  public static void SwigDirector_OldBookmarkCollectionObserver_BookmarkRemoved(OldBookmarkCollectionObserver jself, long old_bookmark, long parent, int sibling_position, int reason) {
    jself.BookmarkRemoved(OldBookmark.CreateFromCPtr(old_bookmark, false), parent == 0 ? null : new OldBookmarkFolder(parent, false), sibling_position, OldBookmarkCollection.ChangeReason.swigToEnum(reason));
  }

  /**
   * old_parent and new_parent are wrapped independently, so a move inside one folder produces two
   * distinct OldBookmarkFolder proxies for one address.
   */
  public static void SwigDirector_OldBookmarkCollectionObserver_BookmarkMoved(OldBookmarkCollectionObserver jself, long bookmark, long old_parent, int old_sibling_position, long new_parent, int new_sibling_position, int reason) {
    jself.BookmarkMoved(OldBookmark.CreateFromCPtr(bookmark, false), old_parent == 0 ? null : new OldBookmarkFolder(old_parent, false), old_sibling_position, new_parent == 0 ? null : new OldBookmarkFolder(new_parent, false), new_sibling_position, OldBookmarkCollection.ChangeReason.swigToEnum(reason));
  }

  public static void SwigDirector_OldBookmarkCollectionObserver_BookmarkChanged(OldBookmarkCollectionObserver jself, long bookmark, int reason) {
    jself.BookmarkChanged(OldBookmark.CreateFromCPtr(bookmark, false), OldBookmarkCollection.ChangeReason.swigToEnum(reason));
  }

  /**
   * data arrives as a plain Object built on the native side. The signature fixes no type, so the
   * override has to cast it, and a wrong cast throws ClassCastException inside the callback.
   * NativeAddToHomescreenDataFetcher has a finalizeAndSetIcon callback of the same shape below.
   */
  public static void SwigDirector_NativeSpeedDialDataFetcher_finalizeAndSetIcon(NativeSpeedDialDataFetcher jself, Object data) {
    jself.finalizeAndSetIcon(data);
  }

  public static void SwigDirector_GpuDataManagerObserver_OnGpuInfoUpdate(GpuDataManagerObserver jself) {
    jself.OnGpuInfoUpdate();
  }

  /**
   * url comes as a String rather than a GURL proxy, and visited as a flag, so the listener needs
   * no native object to handle this call.
   */
  public static void SwigDirector_NativeURLVisitListener_onURLVisited(NativeURLVisitListener jself, String url, boolean visited) {
    jself.onURLVisited(url, visited);
  }

  /**
   * Native code reaches an AuthenticationDialogDelegate through OnShow, OnCancelled and SetOwner.
   * In the other direction, such a delegate reaches native code as the address returned by
   * CreateAuthenticationDialog below. The owner passed to SetOwner is an untyped Object.
   */
  public static void SwigDirector_AuthenticationDialogDelegate_OnShow(AuthenticationDialogDelegate jself) {
    jself.OnShow();
  }

  public static void SwigDirector_AuthenticationDialogDelegate_OnCancelled(AuthenticationDialogDelegate jself) {
    jself.OnCancelled();
  }

  public static void SwigDirector_AuthenticationDialogDelegate_SetOwner(AuthenticationDialogDelegate jself, Object owner) {
    jself.SetOwner(owner);
  }

  /**
   * media_type goes through WebContextMenuData.MediaType.swigToEnum, so it must match a constant
   * of that enum. The URL specs and selection text are Java strings passed on as received, and x
   * and y are passed through as ints.
   */
  public static void SwigDirector_NativeContextMenuHelper_showContextMenu(NativeContextMenuHelper jself, int media_type, String video_url_spec, String link_url_spec, String src_url_spec, String page_url_spec, String frame_url_spec, String selection_text, boolean is_editable, String misspelled_word, int media_flags, int x, int y, String frameurl) {
    jself.showContextMenu(WebContextMenuData.MediaType.swigToEnum(media_type), video_url_spec, link_url_spec, src_url_spec, page_url_spec, frame_url_spec, selection_text, is_editable, misspelled_word, WebReferrerPolicy.swigToEnum(media_flags), x, y, frameurl);
  }

  /**
   * url, referrer and startParam are wrapped as GURL proxies with false as the ownership flag and
   * no 0-to-null check. Native code must therefore pass three valid addresses, and the delegate
   * only borrows them. pageid and pendingEntryIndex are passed through as given.
   */
  public static void SwigDirector_NativeChromiumTabDelegate_Navigated(NativeChromiumTabDelegate jself, int pageid, long url, long referrer, long startParam, String title, boolean isUserGesture, int pendingEntryIndex) {
    jself.Navigated(pageid, new GURL(url, false), new GURL(referrer, false), new GURL(startParam, false), title, isUserGesture, pendingEntryIndex);
  }

  public static void SwigDirector_NativeChromiumTabDelegate_ActiveNavigationEntryChanged(NativeChromiumTabDelegate jself) {
    jself.ActiveNavigationEntryChanged();
  }

  public static void SwigDirector_NativeChromiumTabDelegate_NavigationHistoryPruned(NativeChromiumTabDelegate jself, boolean isForward, int number) {
    jself.NavigationHistoryPruned(isForward, number);
  }

  public static void SwigDirector_NativeChromiumTabDelegate_Focus(NativeChromiumTabDelegate jself) {
    jself.Focus();
  }

  public static boolean SwigDirector_NativeChromiumTabDelegate_IsActive(NativeChromiumTabDelegate jself) {
    return jself.IsActive();
  }

  public static void SwigDirector_NativeChromiumTabDelegate_MediaStreamState(NativeChromiumTabDelegate jself, boolean active) {
    jself.MediaStreamState(active);
  }

  /**
   * dialogType must match a PermissionDialogType constant. The dialog delegate is borrowed
   * (ownership flag false) and is null when native code passes 0. The Java side can answer through
   * PermissionDialogDelegate_Allow, _Disallow or _Cancel below, which take the delegate's address
   * and proxy.
   */
  public static void SwigDirector_NativeChromiumTabDelegate_RequestPermissionDialog(NativeChromiumTabDelegate jself, int dialogType, String pageUrl, long delegate) {
    jself.RequestPermissionDialog(NativeChromiumTabDelegate.PermissionDialogType.swigToEnum(dialogType), pageUrl, delegate == 0 ? null : new PermissionDialogDelegate(delegate, false));
  }

  /**
   * This has the same shape as the permission dialog. dialogType must match a
   * MultipleChoiceDialogType constant, and the delegate is borrowed. The Java side reads the
   * choices through MultipleChoiceDialogDelegate_values and answers with _Selected, which takes a
   * String, or with _Cancel.
   */
  public static void SwigDirector_NativeChromiumTabDelegate_RequestMultipleChoiceDialog(NativeChromiumTabDelegate jself, int dialogType, String pageUrl, long delegate) {
    jself.RequestMultipleChoiceDialog(NativeChromiumTabDelegate.MultipleChoiceDialogType.swigToEnum(dialogType), pageUrl, delegate == 0 ? null : new MultipleChoiceDialogDelegate(delegate, false));
  }

  public static int SwigDirector_NativeChromiumTabDelegate_GetDisplayMode(NativeChromiumTabDelegate jself) {
    return jself.GetDisplayMode();
  }

  /**
   * The three ints are passed through with no check here that active_match lies within
   * number_of_matches.
   */
  public static void SwigDirector_NativeChromiumTabDelegate_FindReply(NativeChromiumTabDelegate jself, int request_id, int number_of_matches, int active_match) {
    jself.FindReply(request_id, number_of_matches, active_match);
  }

  /**
   * The tab hands native code its JavaScript dialog delegate as an address. The Run*Dialog
   * callbacks below are director calls on that delegate type.
   */
  public static long SwigDirector_NativeChromiumTabDelegate_GetJavaScriptDialogManagerDelegate(NativeChromiumTabDelegate jself) {
    return NativeJavaScriptDialogManagerDelegate.getCPtr(jself.GetJavaScriptDialogManagerDelegate());
  }

  /**
   * state must match a WebAudioElementPlayState constant, because it is converted with swigToEnum
   * before the override sees it.
   */
  public static void SwigDirector_NativeChromiumTabDelegate_UpdatePlayState(NativeChromiumTabDelegate jself, int state) {
    jself.UpdatePlayState(WebAudioElementPlayState.swigToEnum(state));
  }

  public static void SwigDirector_DownloadReadFromDiskObserver_Ready(DownloadReadFromDiskObserver jself) {
    jself.Ready();
  }

  /**
   * Unlike OnDownloadCreated below, the download comes as a raw address, not a DownloadItem proxy.
   * delta_flags and return_bytes are plain longs passed straight through.
   */
  public static void SwigDirector_DownloadItemObserver_OnUpdated(DownloadItemObserver jself, long download, long delta_flags, long return_bytes) {
    jself.OnUpdated(download, delta_flags, return_bytes);
  }

  /**
   * The int state becomes a DownloadItem.DownloadState through swigToEnum, and is_cancel travels
   * alongside it unchanged.
   */
  public static void SwigDirector_DownloadItemObserver_OnStateChanged(DownloadItemObserver jself, int state, boolean is_cancel) {
    jself.OnStateChanged(DownloadItem.DownloadState.swigToEnum(state), is_cancel);
  }

  /**
   * The item is wrapped as a borrowed DownloadItem proxy (null for 0), state is converted to
   * DownloadItem.DownloadState, and category stays a raw int. To follow the download, the Java
   * side can register a DownloadItemObserver with DownloadItem_AddObserver below; that observer
   * type's director callbacks are OnUpdated and OnStateChanged above.
   */
  public static void SwigDirector_DownloadManagerObserver_OnDownloadCreated(DownloadManagerObserver jself, long downloadItem, String remoteUrl, int state, boolean viaDownloadAttribute, int category) {
    jself.OnDownloadCreated(downloadItem == 0 ? null : new DownloadItem(downloadItem, false), remoteUrl, DownloadItem.DownloadState.swigToEnum(state), viaDownloadAttribute, category);
  }

  /**
   * download is a raw address and callback is the Java OpCallback object, so the Java delegate
   * holds an ordinary reference to it beyond this call. user_path is passed as a String.
   */
  public static void SwigDirector_OperaDownloadManagerDelegate_OnShowDownloadPathDialog(OperaDownloadManagerDelegate jself, long download, OpCallback callback, String user_path) {
    jself.OnShowDownloadPathDialog(download, callback, user_path);
  }

  public static void SwigDirector_NativeJavaScriptDialogManagerDelegate_CancelActiveAndPendingDialogs(NativeJavaScriptDialogManagerDelegate jself) {
    jself.CancelActiveAndPendingDialogs();
  }

  /**
   * The closed-callback is wrapped with false as the ownership flag, so the Java proxy does not
   * free it, and it is null when native code passes 0. OperaDialogClosedCallback_Run below takes a
   * success flag and user_input text for it. The confirm, before-unload and prompt variants that
   * follow use the same callback type.
   */
  public static void SwigDirector_NativeJavaScriptDialogManagerDelegate_RunAlertDialog(NativeJavaScriptDialogManagerDelegate jself, String origin, String message, long callback) {
    jself.RunAlertDialog(origin, message, callback == 0 ? null : new OperaDialogClosedCallback(callback, false));
  }

  public static void SwigDirector_NativeJavaScriptDialogManagerDelegate_RunConfirmDialog(NativeJavaScriptDialogManagerDelegate jself, String origin, String message, long callback) {
    jself.RunConfirmDialog(origin, message, callback == 0 ? null : new OperaDialogClosedCallback(callback, false));
  }

  public static void SwigDirector_NativeJavaScriptDialogManagerDelegate_RunBeforeUnloadDialog(NativeJavaScriptDialogManagerDelegate jself, boolean isReload, long callback) {
    jself.RunBeforeUnloadDialog(isReload, callback == 0 ? null : new OperaDialogClosedCallback(callback, false));
  }

  public static void SwigDirector_NativeJavaScriptDialogManagerDelegate_RunPromptDialog(NativeJavaScriptDialogManagerDelegate jself, String origin, String message, String dfault, long callback) {
    jself.RunPromptDialog(origin, message, dfault, callback == 0 ? null : new OperaDialogClosedCallback(callback, false));
  }

  public static void SwigDirector_NativeJavaScriptDialogManagerDelegate_HandleJavaScriptDialog(NativeJavaScriptDialogManagerDelegate jself, boolean accept, String prompt_override) {
    jself.HandleJavaScriptDialog(accept, prompt_override);
  }

  public static boolean SwigDirector_NativeJavaScriptDialogManagerDelegate_GetSuppressMessages(NativeJavaScriptDialogManagerDelegate jself) {
    return jself.GetSuppressMessages();
  }

  /**
   * Most arguments pass straight through: icon and actions are untyped Objects, vibrationPattern
   * is an int array, and optAccept is a raw address. optionalIcon is the exception. It becomes a
   * DesktopNotificationDelegate proxy created with true as the ownership flag, so that Java proxy
   * owns the native object, and 0 gives null. The DesktopNotificationDelegate_ natives below then
   * act on that proxy.
   */
  public static void SwigDirector_NativeNotificationBridge_DisplayNotification(NativeNotificationBridge jself, String notificationId, boolean allowOnExisting, String title, String text, String url, Object icon, long optAccept, boolean persistent, int[] vibrationPattern, Object[] actions, boolean silent, String tag, long optionalIcon) {
    jself.DisplayNotification(notificationId, allowOnExisting, title, text, url, icon, optAccept, persistent, vibrationPattern, actions, silent, tag, optionalIcon == 0 ? null : new DesktopNotificationDelegate(optionalIcon, true));
  }

  public static void SwigDirector_NativeNotificationBridge_CloseNotification(NativeNotificationBridge jself, String notificationId) {
    jself.CloseNotification(notificationId);
  }

  public static void SwigDirector_NativeNotificationBridge_ClosePersistentNotification(NativeNotificationBridge jself, String persistentNotificationId) {
    jself.ClosePersistentNotification(persistentNotificationId);
  }

  public static void SwigDirector_NativeNotificationBridge_DispatchDone(NativeNotificationBridge jself, Object data) {
    jself.DispatchDone(data);
  }

  /**
   * permissions is wrapped as a borrowed PermissionTypeVector with no 0 check, so native code must
   * pass a valid vector. operaCallback becomes a PermissionCallback proxy with true as the
   * ownership flag, so the Java side owns it. PermissionCallback_Run below takes a
   * PermissionStatusVector for it. The int returned goes back to native code, and
   * CancelPermissionRequest takes an int requestId.
   */
  public static int SwigDirector_NativePermissionBridge_RequestPermissions(NativePermissionBridge jself, Object jcallback, long permissions, String app_url, String embedding_url, long operaCallback) {
    return jself.RequestPermissions(jcallback, new PermissionTypeVector(permissions, false), app_url, embedding_url, operaCallback == 0 ? null : new PermissionCallback(operaCallback, true));
  }

  public static void SwigDirector_NativePermissionBridge_CancelPermissionRequest(NativePermissionBridge jself, int requestId) {
    jself.CancelPermissionRequest(requestId);
  }

  public static int SwigDirector_NativePermissionBridge_GetPermissionStatus(NativePermissionBridge jself, int permission, String app_url) {
    // The permission int must match a PermissionType constant. The returned status enum is turned
    // back into an int with swigValue(), so the override must not return null.
    return jself.GetPermissionStatus(PermissionType.swigToEnum(permission), app_url).swigValue();
  }

  public static void SwigDirector_NativePermissionBridge_ResetPermission(NativePermissionBridge jself, int permission, String app_url) {
    jself.ResetPermission(PermissionType.swigToEnum(permission), app_url);
  }

  /**
   * As in RequestPermissions, the callback proxy is created with true as the ownership flag. The
   * int returned here is of the same kind as the subscription_id that
   * UnsubscribePermissionStatusChange below accepts.
   */
  public static int SwigDirector_NativePermissionBridge_SubscribePermissionStatusChange(NativePermissionBridge jself, int permission, String app_url, long callback) {
    return jself.SubscribePermissionStatusChange(PermissionType.swigToEnum(permission), app_url, callback == 0 ? null : new PermissionCallback(callback, true));
  }

  public static void SwigDirector_NativePermissionBridge_UnsubscribePermissionStatusChange(NativePermissionBridge jself, int subscription_id) {
    jself.UnsubscribePermissionStatusChange(subscription_id);
  }

  /**
   * The blocked URL is wrapped as a borrowed GURL with no 0 check, so native code must pass a
   * valid address. GURL_spec below gives its text.
   */
  public static void SwigDirector_NativePopupBlockingHelper_onPopupBlocked(NativePopupBlockingHelper jself, long url) {
    jself.onPopupBlocked(new GURL(url, false));
  }

  /**
   * urlrequest becomes a borrowed URLRequest proxy, or null for 0, and the returned delegate is
   * unwrapped to an address with getCPtr. new_AuthenticationDialogDelegate below takes a
   * URLRequest's address and proxy plus an untyped Object (jauth_info), which gives the override
   * one way to build the object it returns.
   */
  public static long SwigDirector_OperaResourceDispatcherHostDelegate_CreateAuthenticationDialog(OperaResourceDispatcherHostDelegate jself, String username, String password, String url, String realm, long urlrequest) {
    return AuthenticationDialogDelegate.getCPtr(jself.CreateAuthenticationDialog(username, password, url, realm, urlrequest == 0 ? null : new URLRequest(urlrequest, false)));
  }

  public static boolean SwigDirector_OperaResourceDispatcherHostDelegate_HandleExternalProtocol(OperaResourceDispatcherHostDelegate jself, String url) {
    return jself.HandleExternalProtocol(url);
  }

  public static void SwigDirector_TurboDelegate_OnTurboClientId(TurboDelegate jself, String client_id) {
    jself.OnTurboClientId(client_id);
  }

  /**
   * The three statistics arrive as Java longs and are passed through with no conversion or
   * overflow check.
   */
  public static void SwigDirector_TurboDelegate_OnTurboStatistics(TurboDelegate jself, long usage, long local_reduction, long server_reduction) {
    jself.OnTurboStatistics(usage, local_reduction, server_reduction);
  }

  public static void SwigDirector_TurboDelegate_OnTurboSuggestedServer(TurboDelegate jself, String suggested) {
    jself.OnTurboSuggestedServer(suggested);
  }

  /**
   * The country information goes back to native code as an address. Its fields can be read and
   * written from Java with the CountryInformation_*_get and _set natives below, and
   * new_CountryInformation creates one.
   */
  public static long SwigDirector_TurboDelegate_GetCountryInformation(TurboDelegate jself) {
    return CountryInformation.getCPtr(jself.GetCountryInformation());
  }

  public static void SwigDirector_TurboDelegate_FetchZeroRatingRules(TurboDelegate jself) {
    jself.FetchZeroRatingRules();
  }

  public static void SwigDirector_TurboDelegate_SpoofMCCMNC(TurboDelegate jself, String mcc, String mnc) {
    jself.SpoofMCCMNC(mcc, mnc);
  }

  public static String SwigDirector_TurboDelegate_GetPrivateDataKey(TurboDelegate jself) {
    return jself.GetPrivateDataKey();
  }

  /**
   * The hello headers go back as a StringList address. The Java side can create the list with
   * new_StringList__SWIG_0 or __SWIG_1 and fill it with StringList_add or StringList_set.
   */
  public static long SwigDirector_TurboDelegate_GetHelloHeaders(TurboDelegate jself, boolean is_incognito) {
    return StringList.getCPtr(jself.GetHelloHeaders(is_incognito));
  }

  /**
   * doZoomedIn, doRemoveTab, doSetActiveTab and doSetPrivateMode are the native renderer's calls
   * into Java. Java drives the renderer in the other direction through the TabSelectorRenderer_on*
   * natives below. Tab ids are plain ints in both directions.
   */
  public static void SwigDirector_TabSelectorRenderer_doZoomedIn(TabSelectorRenderer jself) {
    jself.doZoomedIn();
  }

  public static void SwigDirector_TabSelectorRenderer_doRemoveTab(TabSelectorRenderer jself, int tabId) {
    jself.doRemoveTab(tabId);
  }

  public static void SwigDirector_TabSelectorRenderer_doSetActiveTab(TabSelectorRenderer jself, int tabId) {
    jself.doSetActiveTab(tabId);
  }

  public static void SwigDirector_TabSelectorRenderer_doSetPrivateMode(TabSelectorRenderer jself, boolean enable) {
    jself.doSetPrivateMode(enable);
  }

  /**
   * start_uri is wrapped as a borrowed GURL with no 0 check, while icon_url and best_icon_size
   * stay raw longs passed straight through. display_mode and orientation are bare ints.
   */
  public static void SwigDirector_NativeAddToHomescreenDataFetcher_onInitialized(NativeAddToHomescreenDataFetcher jself, String title, String short_title, String url, long start_uri, int display_mode, int orientation, boolean scale_in_density_dpi, long icon_url, long best_icon_size) {
    jself.onInitialized(title, short_title, url, new GURL(start_uri, false), display_mode, orientation, scale_in_density_dpi, icon_url, best_icon_size);
  }

  /**
   * finalizeAndSetIcon and setIcon both hand over an untyped icon Object, so the Java fetcher has
   * to cast it.
   */
  public static void SwigDirector_NativeAddToHomescreenDataFetcher_finalizeAndSetIcon(NativeAddToHomescreenDataFetcher jself, Object icon) {
    jself.finalizeAndSetIcon(icon);
  }

  public static void SwigDirector_NativeAddToHomescreenDataFetcher_setIcon(NativeAddToHomescreenDataFetcher jself, Object icon) {
    jself.setIcon(icon);
  }

  public static void SwigDirector_NativeAddToHomescreenDataFetcher_onDestroy(NativeAddToHomescreenDataFetcher jself) {
    jself.onDestroy();
  }

  /**
   * origin is wrapped as a borrowed GURL with no 0 check, icon is an untyped Object, and accept_cb
   * and reject_cb arrive as raw addresses that this method does not wrap. The natives
   * NativeAppBannerManager_onBannerAccepted and _onBannerRejected below take the manager itself,
   * not these raw addresses.
   */
  public static void SwigDirector_NativeAppBannerManager_showBanner(NativeAppBannerManager jself, Object icon, String title, String desc, long origin, int type, int symbolic_theme_color_, long accept_cb, long reject_cb, boolean is_android_app) {
    jself.showBanner(icon, title, desc, new GURL(origin, false), type, symbolic_theme_color_, accept_cb, reject_cb, is_android_app);
  }

  /**
   * change_ownership and director_connect appear for the director types in this file.
   * director_connect ties a Java object to the native director at cptr. mem_own says whether the
   * Java proxy owns the native object, and weak_global whether native code holds the Java object
   * through a JNI weak global reference, which lets the Java object be collected. change_ownership
   * later switches that link, taking the proxy, its address and the new choice.
   */
  public final static native void AuthenticationDialogDelegate_change_ownership(AuthenticationDialogDelegate jarg1, long jarg2, boolean jarg3);
  public final static native void AuthenticationDialogDelegate_director_connect(AuthenticationDialogDelegate obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Instance natives take the object's address followed by its proxy (jarg1, jarg1_). Native code
   * works with the address. The proxy is passed as well so that the Java object stays reachable
   * until the call returns, which keeps a finalizer from freeing the native memory mid-call.
   * Object arguments follow the same address-plus-proxy pairing.
   */
  public final static native void AuthenticationDialog_Accept(long jarg1, AuthenticationDialog jarg1_, String jarg2, String jarg3, boolean jarg4);
  public final static native void AuthenticationDialog_Cancel(long jarg1, AuthenticationDialog jarg1_);
  public final static native void AuthenticationDialog_SetDelegate(long jarg1, AuthenticationDialog jarg1_, long jarg2, AuthenticationDialogDelegate jarg2_);
  /**
   * Natives that take a bare long and no proxy, like this one, receive an address that the caller
   * must keep valid itself, because no proxy is held for it during the call.
   */
  public final static native int AutocompleteInput_NumNonHostComponents(long jarg1);
  public final static native int AutocompleteInput_Parse(String unadjusted, String desired_tld, long component_parsed, long scheme_url, long scheme_parsed_part, GURL opaque_url);
  public final static native int AutocompleteInput_ParseAutocompleteInput(String type);
  public final static native void BookmarkModelObserver_BookmarkModelBeingDeleted(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_);
  /**
   * SwigExplicit variants call the native base-class implementation directly instead of
   * dispatching through the director. If a Java subclass calls the base method, the plain variant
   * would re-enter its Java override through the SwigDirector_ path and recurse without end. The
   * plain variant is the one to use when the object is not a Java subclass.
   */
  public final static native void BookmarkModelObserver_BookmarkModelBeingDeletedSwigExplicitBookmarkModelObserver(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_);
  public final static native void BookmarkModelObserver_ExtensiveBookmarkChangesBeginning(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_);
  public final static native void BookmarkModelObserver_ExtensiveBookmarkChangesBeginningSwigExplicitBookmarkModelObserver(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_);
  public final static native void BookmarkModelObserver_ExtensiveBookmarkChangesEnded(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_);
  public final static native void BookmarkModelObserver_ExtensiveBookmarkChangesEndedSwigExplicitBookmarkModelObserver(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_);
  public final static native void BookmarkModelObserver_GroupedBookmarkChangesBeginning(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_);
  public final static native void BookmarkModelObserver_GroupedBookmarkChangesBeginningSwigExplicitBookmarkModelObserver(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_);
  public final static native void BookmarkModelObserver_GroupedBookmarkChangesEnded(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_);
  public final static native void BookmarkModelObserver_GroupedBookmarkChangesEndedSwigExplicitBookmarkModelObserver(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_);
  public final static native void BookmarkModelObserver_OnWillRemoveBookmarks(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_, long jarg3, BookmarkNode jarg3_, int jarg4, long jarg5, BookmarkNode jarg5_);
  public final static native void BookmarkModelObserver_OnWillRemoveBookmarksSwigExplicitBookmarkModelObserver(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_, long jarg3, BookmarkNode jarg3_, int jarg4, long jarg5, BookmarkNode jarg5_);
  public final static native void BookmarkModelObserver_change_ownership(BookmarkModelObserver jarg1, long jarg2, boolean jarg3);
  public final static native void BookmarkModelObserver_director_connect(BookmarkModelObserver obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * AddFolder and AddURL return the new node's native address, not a proxy, so the caller wraps
   * it.
   */
  public final static native long BookmarkModel_AddFolder(long jarg1, BookmarkModel jarg1_, long jarg2, BookmarkNode jarg2_, int jarg3, String jarg4);
  /**
   * A BookmarkModelObserver passed here is a director, so after this call the native model can
   * reach Java through the SwigDirector_BookmarkModelObserver_ methods above. RemoveObserver takes
   * the same observer. DownloadItem, DownloadManager, Favorites, GpuDataManager,
   * OldBookmarkCollection and Sync have AddObserver/RemoveObserver pairs of the same shape.
   */
  public final static native void BookmarkModel_AddObserver(long jarg1, BookmarkModel jarg1_, long jarg2, BookmarkModelObserver jarg2_);
  public final static native long BookmarkModel_AddURL(long jarg1, BookmarkModel jarg1_, long jarg2, BookmarkNode jarg2_, int jarg3, String jarg4, long jarg5, GURL jarg5_);
  public final static native void BookmarkModel_CommitPendingChanges(long jarg1, BookmarkModel jarg1_);
  public final static native void BookmarkModel_Move(long jarg1, BookmarkModel jarg1_, long jarg2, BookmarkNode jarg2_, long jarg3, BookmarkNode jarg3_, int jarg4);
  public final static native void BookmarkModel_Remove(long jarg1, BookmarkModel jarg1_, long jarg2, BookmarkNode jarg2_);
  public final static native void BookmarkModel_RemoveObserver(long jarg1, BookmarkModel jarg1_, long jarg2, BookmarkModelObserver jarg2_);
  public final static native void BookmarkModel_SetTitle(long jarg1, BookmarkModel jarg1_, long jarg2, BookmarkNode jarg2_, String jarg3);
  public final static native void BookmarkModel_SetURL(long jarg1, BookmarkModel jarg1_, long jarg2, BookmarkNode jarg2_, long jarg3, GURL jarg3_);
  /**
   * The model's fixed nodes come back as addresses, as do the nodes from GetBookmarkNodeByID and
   * from OperaBookmarkUtils_GetUnsortedNode and _GetUserRootNode below.
   */
  public final static native long BookmarkModel_bookmark_bar_node(long jarg1, BookmarkModel jarg1_);
  public final static native boolean BookmarkModel_loaded(long jarg1, BookmarkModel jarg1_);
  public final static native long BookmarkModel_mobile_node(long jarg1, BookmarkModel jarg1_);
  public final static native long BookmarkModel_other_node(long jarg1, BookmarkModel jarg1_);
  public final static native long BookmarkModel_root_node(long jarg1, BookmarkModel jarg1_);
  /**
   * GetChild takes an int index with no check visible here, so callers keep it between 0 and
   * child_count minus one. GetIndexOf maps a child node back to its int position.
   */
  public final static native long BookmarkNode_GetChild(long jarg1, BookmarkNode jarg1_, int jarg2);
  public final static native int BookmarkNode_GetIndexOf(long jarg1, BookmarkNode jarg1_, long jarg2, BookmarkNode jarg2_);
  public final static native String BookmarkNode_GetTitle(long jarg1, BookmarkNode jarg1_);
  public final static native int BookmarkNode_GetTotalNodeCount(long jarg1, BookmarkNode jarg1_);
  public final static native boolean BookmarkNode_HasAncestor(long jarg1, BookmarkNode jarg1_, long jarg2, BookmarkNode jarg2_);
  public final static native int BookmarkNode_child_count(long jarg1, BookmarkNode jarg1_);
  /**
   * The folder modification time and node ids come back as Java longs. url returns the address of
   * a native GURL rather than text, and GURL_spec below turns such an address into a string.
   */
  public final static native long BookmarkNode_date_folder_modified(long jarg1, BookmarkNode jarg1_);
  public final static native boolean BookmarkNode_empty(long jarg1, BookmarkNode jarg1_);
  public final static native long BookmarkNode_id(long jarg1, BookmarkNode jarg1_);
  public final static native boolean BookmarkNode_is_folder(long jarg1, BookmarkNode jarg1_);
  public final static native boolean BookmarkNode_is_root(long jarg1, BookmarkNode jarg1_);
  public final static native boolean BookmarkNode_is_url(long jarg1, BookmarkNode jarg1_);
  public final static native long BookmarkNode_parent(long jarg1, BookmarkNode jarg1_);
  public final static native long BookmarkNode_url(long jarg1, BookmarkNode jarg1_);
  /**
   * SWIGUpcast natives convert a derived object's address into its base-class address. With
   * multiple inheritance on the native side the two can differ, so a derived proxy has to use this
   * value, not its own address, whenever it is passed as its base type.
   */
  public final static native long BuiltinSuggestionProvider_SWIGUpcast(long jarg1);
  public final static native void CompositorUi_BeginTransition(long jarg1, CompositorUi jarg1_, boolean jarg2, boolean jarg3);
  public final static native void CompositorUi_EndTransition(long jarg1, CompositorUi jarg1_);
  public final static native void CompositorUi_OffsetContent(long jarg1, CompositorUi jarg1_, float jarg2);
  public final static native void CompositorUi_OffsetTopControls(long jarg1, CompositorUi jarg1_, float jarg2);
  public final static native void CompositorUi_SetContentLayer(long jarg1, CompositorUi jarg1_, Object jarg2);
  /**
   * SetContentLayer and the two Set*Bitmap natives take Object rather than Bitmap, unlike
   * NativeBitmapSink_accept, so the compiler does not check what is passed.
   */
  public final static native void CompositorUi_SetDashboardLayerBitmap(long jarg1, CompositorUi jarg1_, Object jarg2);
  public final static native void CompositorUi_SetTopControlsLayerBitmap(long jarg1, CompositorUi jarg1_, Object jarg2);
  public final static native void CompositorUi_UpdateTransition(long jarg1, CompositorUi jarg1_, float jarg2);
  /**
   * Field accessors come as _get/_set pairs that read or write a member of the native struct at
   * jarg1. No value is held on the Java side, so each read goes to native memory and reflects the
   * latest write.
   */
  public final static native boolean CountryInformation_is_mobile_connection_get(long jarg1, CountryInformation jarg1_);
  public final static native void CountryInformation_is_mobile_connection_set(long jarg1, CountryInformation jarg1_, boolean jarg2);
  public final static native String CountryInformation_mobile_country_code_get(long jarg1, CountryInformation jarg1_);
  public final static native void CountryInformation_mobile_country_code_set(long jarg1, CountryInformation jarg1_, String jarg2);
  public final static native String CountryInformation_mobile_network_code_get(long jarg1, CountryInformation jarg1_);
  public final static native void CountryInformation_mobile_network_code_set(long jarg1, CountryInformation jarg1_, String jarg2);
  /**
   * These are the calls on the DesktopNotificationDelegate that DisplayNotification wrapped with
   * true as the ownership flag. They take that proxy's address and the proxy itself.
   */
  public final static native void DesktopNotificationDelegate_NotificationClick(long jarg1, DesktopNotificationDelegate jarg1_);
  public final static native void DesktopNotificationDelegate_NotificationClosed(long jarg1, DesktopNotificationDelegate jarg1_);
  public final static native void DesktopNotificationDelegate_NotificationDisplayed(long jarg1, DesktopNotificationDelegate jarg1_);
  /**
   * The DownloadManager and the observer are each passed as address plus Java object. The
   * DownloadReadFromDiskObserver type has one director callback, Ready above.
   */
  public final static native void DownloadHelper_ReadDownloadsFromDisk(long jarg1, DownloadManager jarg1_, long observer, DownloadReadFromDiskObserver jcallback);
  public final static native void DownloadItemObserver_change_ownership(DownloadItemObserver jarg1, long jarg2, boolean jarg3);
  public final static native void DownloadItemObserver_director_connect(DownloadItemObserver obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void DownloadItem_AddObserver(long jarg1, DownloadItem jarg1_, long jarg2, DownloadItemObserver jarg2_);
  public final static native void DownloadItem_Cancel(long jarg1, DownloadItem jarg1_, boolean jarg2);
  public final static native String DownloadItem_GetDisplayName(long jarg1, DownloadItem jarg1_);
  public final static native long DownloadItem_GetId(long jarg1, DownloadItem jarg1_);
  public final static native Object DownloadItem_GetJavaWebContents(long jarg1, DownloadItem jarg1_);
  public final static native String DownloadItem_GetLastInterruptReason(long jarg1, DownloadItem jarg1_);
  public final static native String DownloadItem_GetMimeType(long jarg1, DownloadItem jarg1_);
  public final static native String DownloadItem_GetOriginFromUrl(long jarg1, DownloadItem jarg1_);
  /**
   * GetId and GetStartTime return Java longs, but GetReceivedBytes and GetSize return int, so
   * those two byte counts are limited to the 32-bit signed range on this side.
   */
  public final static native int DownloadItem_GetReceivedBytes(long jarg1, DownloadItem jarg1_);
  public final static native int DownloadItem_GetSize(long jarg1, DownloadItem jarg1_);
  public final static native long DownloadItem_GetStartTime(long jarg1, DownloadItem jarg1_);
  public final static native void DownloadItem_Pause(long jarg1, DownloadItem jarg1_);
  public final static native void DownloadItem_Remove(long jarg1, DownloadItem jarg1_);
  public final static native void DownloadItem_RemoveObserver(long jarg1, DownloadItem jarg1_, long jarg2, DownloadItemObserver jarg2_);
  public final static native void DownloadItem_Resume(long jarg1, DownloadItem jarg1_);
  public final static native void DownloadItem_SetDisplayName(long jarg1, DownloadItem jarg1_, String jarg2);
  public final static native boolean DownloadItem_WasLastInterruptReasonNetworkFailed(long jarg1, DownloadItem jarg1_);
  public final static native boolean DownloadItem_WasLastInterruptReasonShutdownOrCrash(long jarg1, DownloadItem jarg1_);
  public final static native void DownloadManagerObserver_change_ownership(DownloadManagerObserver jarg1, long jarg2, boolean jarg3);
  public final static native void DownloadManagerObserver_director_connect(DownloadManagerObserver obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void DownloadManager_AddObserver(long jarg1, DownloadManager jarg1_, long jarg2, DownloadManagerObserver jarg2_);
  public final static native void DownloadManager_RemoveObserver(long jarg1, DownloadManager jarg1_, long jarg2, DownloadManagerObserver jarg2_);
  public final static native void DownloadReadFromDiskObserver_change_ownership(DownloadReadFromDiskObserver jarg1, long jarg2, boolean jarg3);
  public final static native void DownloadReadFromDiskObserver_director_connect(DownloadReadFromDiskObserver obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long DownloadTargetArguments_SWIGUpcast(long jarg1);
  public final static native String DownloadTargetArguments_targetPath_get(long jarg1, DownloadTargetArguments jarg1_);
  public final static native void DownloadTargetArguments_targetPath_set(long jarg1, DownloadTargetArguments jarg1_, String jarg2);
  public final static native void DumpWithoutCrashing();
  public final static native void Favorite_Activated(long jarg1, Favorite jarg1_);
  /**
   * Favorite_CPtrIsFolder and Favorite_CPtrIsSavedPage take only a bare address. They can classify
   * the object before a proxy exists, which lets the caller pick the proxy class to create for an
   * address received from the FavoritesObserver callbacks.
   */
  public final static native boolean Favorite_CPtrIsFolder(long jarg1);
  public final static native boolean Favorite_CPtrIsSavedPage(long jarg1);
  public final static native boolean Favorite_CanChangeParent(long jarg1, Favorite jarg1_);
  public final static native boolean Favorite_CanChangeTitle(long jarg1, Favorite jarg1_);
  public final static native boolean Favorite_CanTransformToFolder(long jarg1, Favorite jarg1_);
  /**
   * The ancestor is passed as a bare address without a proxy, unlike BookmarkNode_HasAncestor
   * above, which takes both.
   */
  public final static native boolean Favorite_HasAncestor(long jarg1, Favorite jarg1_, long jarg2);
  public final static native boolean Favorite_IsFolder(long jarg1, Favorite jarg1_);
  public final static native boolean Favorite_IsPartnerContent(long jarg1, Favorite jarg1_);
  public final static native boolean Favorite_IsSavedPage(long jarg1, Favorite jarg1_);
  public final static native int Favorite_PartnerId(long jarg1, Favorite jarg1_);
  public final static native void Favorite_SetTitle(long jarg1, Favorite jarg1_, String jarg2);
  public final static native void Favorite_SetURL(long jarg1, Favorite jarg1_, long jarg2, GURL jarg2_);
  public final static native long Favorite_id(long jarg1, Favorite jarg1_);
  public final static native long Favorite_parent(long jarg1, Favorite jarg1_);
  public final static native String Favorite_thumbnail_path(long jarg1, Favorite jarg1_);
  public final static native String Favorite_title(long jarg1, Favorite jarg1_);
  public final static native long Favorite_url(long jarg1, Favorite jarg1_);
  /**
   * The FavoritesHelper natives are static and take no object address. CreateSuggestionProvider
   * and GetLocalSpeedDialNode return addresses for the caller to wrap.
   */
  public final static native long FavoritesHelper_CreateSuggestionProvider();
  public final static native long FavoritesHelper_GetLocalSpeedDialNode();
  public final static native void FavoritesHelper_ImportFromCollection();
  public final static native void FavoritesHelper_SetBookmarksEnabled(boolean enabled);
  public final static native void FavoritesHelper_SetSavedPagesDisabled();
  public final static native void FavoritesObserver_change_ownership(FavoritesObserver jarg1, long jarg2, boolean jarg3);
  public final static native void FavoritesObserver_director_connect(FavoritesObserver obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Favorites natives take the address of the Favorites object that Favorites_instance below
   * returns. Several of them, such as ClearThumbnail, GetFavorite, IsLocal and Remove, take a
   * second bare long instead of a Favorite proxy.
   */
  public final static native void Favorites_AddObserver(long jarg1, Favorites jarg1_, long jarg2, FavoritesObserver jarg2_);
  public final static native void Favorites_ClearThumbnail(long jarg1, Favorites jarg1_, long jarg2);
  public final static native long Favorites_CreateFavorite(long jarg1, Favorites jarg1_, long jarg2, Folder jarg2_, int jarg3, String jarg4, long jarg5, GURL jarg5_);
  /**
   * CreateFolder has two overloads, told apart by the __SWIG_0 and __SWIG_1 suffixes, and the
   * second takes one extra int. The same suffix scheme marks other overloads here, such as
   * Folder_Add, Folder_IndexOf, the vector constructors and the ThumbnailStore calls.
   */
  public final static native long Favorites_CreateFolder__SWIG_0(long jarg1, Favorites jarg1_, int jarg2, String jarg3);
  public final static native long Favorites_CreateFolder__SWIG_1(long jarg1, Favorites jarg1_, int jarg2, String jarg3, int jarg4);
  public final static native long Favorites_CreateSavedPage(long jarg1, Favorites jarg1_, String jarg2, long jarg3, GURL jarg3_, String jarg4);
  public final static native void Favorites_Flush(long jarg1, Favorites jarg1_);
  public final static native long Favorites_GetFavorite(long jarg1, Favorites jarg1_, long jarg2);
  public final static native boolean Favorites_IsLoaded(long jarg1, Favorites jarg1_);
  public final static native boolean Favorites_IsLocal(long jarg1, Favorites jarg1_, long jarg2);
  public final static native boolean Favorites_IsReady(long jarg1, Favorites jarg1_);
  public final static native void Favorites_Remove(long jarg1, Favorites jarg1_, long jarg2);
  public final static native void Favorites_RemoveObserver(long jarg1, Favorites jarg1_, long jarg2, FavoritesObserver jarg2_);
  public final static native void Favorites_SetBaseDirectory(long jarg1, Favorites jarg1_, String jarg2);
  public final static native void Favorites_SetBookmarksFolderTitle(long jarg1, Favorites jarg1_, String jarg2);
  public final static native void Favorites_SetRequestGraphicsSizes(long jarg1, Favorites jarg1_, int jarg2, int jarg3);
  public final static native void Favorites_SetSavedPageDirectory(long jarg1, Favorites jarg1_, String jarg2);
  public final static native void Favorites_SetSavedPagesTitle(long jarg1, Favorites jarg1_, String jarg2);
  public final static native long Favorites_bookmarks_folder(long jarg1, Favorites jarg1_);
  public final static native long Favorites_devices_root(long jarg1, Favorites jarg1_);
  public final static native long Favorites_instance();
  public final static native long Favorites_local_root(long jarg1, Favorites jarg1_);
  public final static native long Favorites_saved_pages(long jarg1, Favorites jarg1_);
  /**
   * AddAll passes another Folder by address and proxy. Folder_Add__SWIG_0 takes just the favorite,
   * while __SWIG_1 also takes an int before it.
   */
  public final static native void Folder_AddAll(long jarg1, Folder jarg1_, long jarg2, Folder jarg2_);
  public final static native void Folder_Add__SWIG_0(long jarg1, Folder jarg1_, long jarg2, Favorite jarg2_);
  public final static native void Folder_Add__SWIG_1(long jarg1, Folder jarg1_, int jarg2, long jarg3, Favorite jarg3_);
  public final static native boolean Folder_CanTakeMoreChildren(long jarg1, Folder jarg1_);
  public final static native long Folder_Child(long jarg1, Folder jarg1_, int jarg2);
  public final static native int Folder_IndexOf__SWIG_0(long jarg1, Folder jarg1_, long jarg2, Favorite jarg2_);
  /**
   * IndexOf__SWIG_1 takes a bare long with no proxy, unlike __SWIG_0, which takes a Favorite's
   * address and proxy.
   */
  public final static native int Folder_IndexOf__SWIG_1(long jarg1, Folder jarg1_, long jarg2);
  public final static native long Folder_SWIGUpcast(long jarg1);
  public final static native int Folder_Size(long jarg1, Folder jarg1_);
  public final static native long Folder_last_modified(long jarg1, Folder jarg1_);
  /**
   * BigInteger is the type SWIG uses on the Java side for an unsigned 64-bit native integer, whose
   * range, 0 to 2^64 minus 1, a Java long cannot hold in full.
   */
  public final static native BigInteger GPUInfo_adapter_luid_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_adapter_luid_set(long jarg1, GPUInfo jarg1_, BigInteger jarg2);
  public final static native boolean GPUInfo_amd_switchable_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_amd_switchable_set(long jarg1, GPUInfo jarg1_, boolean jarg2);
  /**
   * The other GPUInfo accessors are plain get/set pairs over Strings, booleans and one long.
   * GpuDataManager_GetGPUInfo below returns the address they work on.
   */
  public final static native String GPUInfo_driver_date_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_driver_date_set(long jarg1, GPUInfo jarg1_, String jarg2);
  public final static native String GPUInfo_driver_vendor_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_driver_vendor_set(long jarg1, GPUInfo jarg1_, String jarg2);
  public final static native String GPUInfo_driver_version_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_driver_version_set(long jarg1, GPUInfo jarg1_, String jarg2);
  public final static native String GPUInfo_gl_extensions_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_gl_extensions_set(long jarg1, GPUInfo jarg1_, String jarg2);
  public final static native String GPUInfo_gl_renderer_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_gl_renderer_set(long jarg1, GPUInfo jarg1_, String jarg2);
  public final static native String GPUInfo_gl_vendor_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_gl_vendor_set(long jarg1, GPUInfo jarg1_, String jarg2);
  public final static native String GPUInfo_gl_version_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_gl_version_set(long jarg1, GPUInfo jarg1_, String jarg2);
  public final static native String GPUInfo_gl_ws_extensions_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_gl_ws_extensions_set(long jarg1, GPUInfo jarg1_, String jarg2);
  public final static native String GPUInfo_gl_ws_vendor_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_gl_ws_vendor_set(long jarg1, GPUInfo jarg1_, String jarg2);
  public final static native String GPUInfo_gl_ws_version_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_gl_ws_version_set(long jarg1, GPUInfo jarg1_, String jarg2);
  public final static native long GPUInfo_initialization_time_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_initialization_time_set(long jarg1, GPUInfo jarg1_, long jarg2);
  public final static native boolean GPUInfo_lenovo_dcute_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_lenovo_dcute_set(long jarg1, GPUInfo jarg1_, boolean jarg2);
  public final static native String GPUInfo_machine_model_name_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_machine_model_name_set(long jarg1, GPUInfo jarg1_, String jarg2);
  public final static native String GPUInfo_machine_model_version_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_machine_model_version_set(long jarg1, GPUInfo jarg1_, String jarg2);
  public final static native boolean GPUInfo_optimus_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_optimus_set(long jarg1, GPUInfo jarg1_, boolean jarg2);
  public final static native String GPUInfo_pixel_shader_version_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_pixel_shader_version_set(long jarg1, GPUInfo jarg1_, String jarg2);
  public final static native boolean GPUInfo_sandboxed_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_sandboxed_set(long jarg1, GPUInfo jarg1_, boolean jarg2);
  public final static native boolean GPUInfo_software_rendering_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_software_rendering_set(long jarg1, GPUInfo jarg1_, boolean jarg2);
  public final static native String GPUInfo_vertex_shader_version_get(long jarg1, GPUInfo jarg1_);
  public final static native void GPUInfo_vertex_shader_version_set(long jarg1, GPUInfo jarg1_, String jarg2);
  /**
   * GURL is reached by address. new_GURL builds one from a string, spec returns its text, and the
   * other accessors read from the same parsed value. delete_GURL frees a GURL whose Java proxy
   * owns it.
   */
  public final static native boolean GURL_HostIsIPAddress(long jarg1, GURL jarg1_);
  public final static native String GURL_host(long jarg1, GURL jarg1_);
  public final static native boolean GURL_is_empty(long jarg1, GURL jarg1_);
  public final static native boolean GURL_is_valid(long jarg1, GURL jarg1_);
  public final static native String GURL_spec(long jarg1, GURL jarg1_);
  /**
   * Looks a node up by a long id within the given model and returns its address. The id has the
   * same type that BookmarkNode_id returns.
   */
  public final static native long GetBookmarkNodeByID(long jarg1, BookmarkModel jarg1_, long jarg2);
  public final static native String GetCpuFamilyName();
  public final static native String GetDomainAndRegistry(long jarg1, GURL jarg1_, int jarg2);
  public final static native String GetStoredException();
  public final static native String GetSuggestedFilename(long url, GURL url_, String content_disposition, String referrer_charset, String suggested_name, String mime_type, String default_name);
  public final static native String GetSystemProperty(String jarg1);
  public final static native String GetUserAgent();
  public final static native void GpuDataManagerObserver_OnGpuInfoUpdate(long jarg1, GpuDataManagerObserver jarg1_);
  public final static native void GpuDataManagerObserver_OnGpuInfoUpdateSwigExplicitGpuDataManagerObserver(long jarg1, GpuDataManagerObserver jarg1_);
  public final static native void GpuDataManagerObserver_change_ownership(GpuDataManagerObserver jarg1, long jarg2, boolean jarg3);
  public final static native void GpuDataManagerObserver_director_connect(GpuDataManagerObserver obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * GpuDataManager_GetInstance returns the manager's address, and the other GpuDataManager natives
   * take it. A GpuDataManagerObserver added here is a director whose callback, OnGpuInfoUpdate
   * above, can reach Java.
   */
  public final static native void GpuDataManager_AddObserver(long jarg1, GpuDataManager jarg1_, long jarg2, GpuDataManagerObserver jarg2_);
  public final static native long GpuDataManager_GetGPUInfo(long jarg1, GpuDataManager jarg1_);
  public final static native long GpuDataManager_GetInstance();
  public final static native void GpuDataManager_RemoveObserver(long jarg1, GpuDataManager jarg1_, long jarg2, GpuDataManagerObserver jarg2_);
  public final static native void GpuDataManager_RequestCompleteGpuInfoIfNeeded(long jarg1, GpuDataManager jarg1_);
  /**
   * The list types HistoryEntryList, NavigationEntryVector, OBMLFontInfoVector,
   * OpMultipleChoiceVector, PermissionStatusVector, PermissionTypeVector, StringList and
   * SuggestionItemList share one set of natives. get and set take an int index, size and capacity
   * return long, and reserve takes a long. Object elements travel as address plus proxy, while the
   * two permission vectors hold ints and StringList holds Strings.
   */
  public final static native void HistoryEntryList_add(long jarg1, HistoryEntryList jarg1_, long jarg2, HistoryEntry jarg2_);
  public final static native long HistoryEntryList_capacity(long jarg1, HistoryEntryList jarg1_);
  public final static native void HistoryEntryList_clear(long jarg1, HistoryEntryList jarg1_);
  public final static native long HistoryEntryList_get(long jarg1, HistoryEntryList jarg1_, int jarg2);
  public final static native boolean HistoryEntryList_isEmpty(long jarg1, HistoryEntryList jarg1_);
  public final static native void HistoryEntryList_reserve(long jarg1, HistoryEntryList jarg1_, long jarg2);
  public final static native void HistoryEntryList_set(long jarg1, HistoryEntryList jarg1_, int jarg2, long jarg3, HistoryEntry jarg3_);
  public final static native long HistoryEntryList_size(long jarg1, HistoryEntryList jarg1_);
  /**
   * HistoryEntry holds its id as a long, its title as a String, its url as a GURL address and its
   * visitTime as a Time address. Time_ToJavaTime below turns such a Time into a Java long.
   */
  public final static native long HistoryEntry_id_get(long jarg1, HistoryEntry jarg1_);
  public final static native void HistoryEntry_id_set(long jarg1, HistoryEntry jarg1_, long jarg2);
  public final static native String HistoryEntry_title_get(long jarg1, HistoryEntry jarg1_);
  public final static native void HistoryEntry_title_set(long jarg1, HistoryEntry jarg1_, String jarg2);
  public final static native long HistoryEntry_url_get(long jarg1, HistoryEntry jarg1_);
  public final static native void HistoryEntry_url_set(long jarg1, HistoryEntry jarg1_, long jarg2, GURL jarg2_);
  public final static native long HistoryEntry_visitTime_get(long jarg1, HistoryEntry jarg1_);
  public final static native void HistoryEntry_visitTime_set(long jarg1, HistoryEntry jarg1_, long jarg2, Time jarg2_);
  /**
   * Clear, GetFirstVisitTime and SetCallback take the OpCallback as a Java object rather than an
   * address, so native code is handed the Java callback object directly.
   */
  public final static native void HistoryManager_Clear(long jarg1, HistoryManager jarg1_, OpCallback callback);
  public final static native void HistoryManager_ForceUpdate(long jarg1, HistoryManager jarg1_);
  public final static native void HistoryManager_GetFirstVisitTime(long jarg1, HistoryManager jarg1_, long jarg2, GURL jarg2_, OpCallback callback);
  public final static native void HistoryManager_Observe(long jarg1, HistoryManager jarg1_, boolean observe);
  public final static native void HistoryManager_Remove(long jarg1, HistoryManager jarg1_, long jarg2, GURL jarg2_);
  public final static native void HistoryManager_SetCallback(long jarg1, HistoryManager jarg1_, OpCallback callback);
  public final static native long HistorySuggestionProvider_SWIGUpcast(long jarg1);
  public final static native void HistoryUtil_ExportEntries(long results, HistoryEntryList jfiller);
  /**
   * The Init* natives take a native object's address and proxy plus an untyped Object. The
   * compiler does not check what is passed as that Object, so its expected type is set by the
   * native side.
   */
  public final static native void InitAddToHomescreenDataFetcher(long jarg1, NativeAddToHomescreenDataFetcher jarg1_, Object jarg2);
  public final static native void InitAppBannerManager(long jarg1, NativeAppBannerManager jarg1_, Object jarg2);
  public final static native void InitContextMenuHelper(long jarg1, NativeContextMenuHelper jarg1_, Object jarg2);
  public final static native void InitNativeInterface(long jarg1, NativeInterface jarg1_, Object jarg2);
  public final static native void InitOpSuggestionProvider(long jarg1, OpSuggestionProvider jarg1_, Object jarg2);
  public final static native void InitOperaDownloadManagerDelegate(long jarg1, OperaDownloadManagerDelegate jarg1_, Object jarg2);
  public final static native void InitOperaResourceDispatcherHostDelegate(long jarg1, OperaResourceDispatcherHostDelegate jarg1_, Object jarg2);
  public final static native void InitPopupBlockingHelper(long jarg1, NativePopupBlockingHelper jarg1_, Object jarg2);
  public final static native void InitSettingsManagerDelegate(long jarg1, SettingsManagerDelegate jarg1_, Object jarg2);
  public final static native void InitSpeedDialDataFetcher(long jarg1, NativeSpeedDialDataFetcher jarg1_, Object jarg2);
  public final static native void InitTurboDelegate(long jarg1, TurboDelegate jarg1_, Object jarg2);
  public final static native boolean IsNeonSupported();
  /**
   * SetNativeInterface takes a NativeInterfaceBase by address and proxy, while
   * RemoveNativeInterface takes no argument at all.
   */
  public final static native void JavaBridge_RemoveNativeInterface();
  public final static native void JavaBridge_SetNativeInterface(long jarg1, NativeInterfaceBase jarg1_);
  public final static native void MultipleChoiceDialogDelegate_Cancel(long jarg1, MultipleChoiceDialogDelegate jarg1_);
  public final static native void MultipleChoiceDialogDelegate_Selected(long jarg1, MultipleChoiceDialogDelegate jarg1_, String jarg2);
  public final static native long MultipleChoiceDialogDelegate_values(long jarg1, MultipleChoiceDialogDelegate jarg1_);
  public final static native void NativeAddToHomescreenDataFetcher_change_ownership(NativeAddToHomescreenDataFetcher jarg1, long jarg2, boolean jarg3);
  public final static native void NativeAddToHomescreenDataFetcher_director_connect(NativeAddToHomescreenDataFetcher obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void NativeAddToHomescreenDataFetcher_initialize(long jarg1, NativeAddToHomescreenDataFetcher jarg1_);
  /**
   * isInProgress takes a plain Object instead of an address, so it can be asked without a native
   * fetcher. NativeSpeedDialDataFetcher_isInProgress has the same form.
   */
  public final static native boolean NativeAddToHomescreenDataFetcher_isInProgress(Object jarg1);
  public final static native void NativeAddToHomescreenDataFetcher_tearDown(long jarg1, NativeAddToHomescreenDataFetcher jarg1_);
  public final static native void NativeAppBannerManager_change_ownership(NativeAppBannerManager jarg1, long jarg2, boolean jarg3);
  public final static native void NativeAppBannerManager_clearBannerEvents();
  public final static native void NativeAppBannerManager_director_connect(NativeAppBannerManager obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void NativeAppBannerManager_onBannerAccepted(long jarg1, NativeAppBannerManager jarg1_);
  public final static native void NativeAppBannerManager_onBannerRejected(long jarg1, NativeAppBannerManager jarg1_, boolean jarg2);
  /**
   * A NativeBitmapSink can take an android Bitmap through accept or a failure through fail.
   * ThumbnailFeeder_createBitmapSink below returns such a sink's address.
   */
  public final static native void NativeBitmapSink_accept(long jarg1, NativeBitmapSink jarg1_, Bitmap jarg2);
  public final static native void NativeBitmapSink_fail(long jarg1, NativeBitmapSink jarg1_);
  public final static native void NativeBreakpadReporter_SetCrashDumpsDir(String jarg1);
  public final static native void NativeBreakpadReporter_change_ownership(NativeBreakpadReporter jarg1, long jarg2, boolean jarg3);
  public final static native void NativeBreakpadReporter_director_connect(NativeBreakpadReporter obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void NativeChromiumTabDelegate_change_ownership(NativeChromiumTabDelegate jarg1, long jarg2, boolean jarg3);
  public final static native void NativeChromiumTabDelegate_director_connect(NativeChromiumTabDelegate obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void NativeContextMenuHelper_change_ownership(NativeContextMenuHelper jarg1, long jarg2, boolean jarg3);
  public final static native void NativeContextMenuHelper_director_connect(NativeContextMenuHelper obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void NativeFindInPage_Cancel(long jarg1, NativeFindInPage jarg1_);
  public final static native void NativeFindInPage_Find(long jarg1, NativeFindInPage jarg1_, int jarg2, String jarg3, boolean jarg4, boolean jarg5, boolean jarg6);
  public final static native long NativeInterface_SWIGUpcast(long jarg1);
  public final static native void NativeInterface_change_ownership(NativeInterface jarg1, long jarg2, boolean jarg3);
  public final static native void NativeInterface_director_connect(NativeInterface obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void NativeJavaScriptDialogManagerDelegate_change_ownership(NativeJavaScriptDialogManagerDelegate jarg1, long jarg2, boolean jarg3);
  public final static native void NativeJavaScriptDialogManagerDelegate_director_connect(NativeJavaScriptDialogManagerDelegate obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void NativeNotificationBridge_change_ownership(NativeNotificationBridge jarg1, long jarg2, boolean jarg3);
  public final static native void NativeNotificationBridge_director_connect(NativeNotificationBridge obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void NativePermissionBridge_change_ownership(NativePermissionBridge jarg1, long jarg2, boolean jarg3);
  public final static native void NativePermissionBridge_director_connect(NativePermissionBridge obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * These natives cover a tab history round trip. createNavigationHistory returns a
   * NavigationHistory address, whose entries and NavigationEntry accessors can be read, and
   * PageState_EncodePageState turns a page state into bytes. In the other direction,
   * new_NavigationHistory, AppendNewEntry, the NavigationEntry setters,
   * PageState_PageStateFromEncodedData and set_current_entry build a history that
   * setNavigationHistory applies.
   */
  public final static native long NativePersistentTabHelper_createNavigationHistory(long jarg1, NativePersistentTabHelper jarg1_);
  public final static native void NativePersistentTabHelper_setNavigationHistory(long jarg1, NativePersistentTabHelper jarg1_, long jarg2, NavigationHistory jarg2_);
  public final static native void NativePopupBlockingHelper_change_ownership(NativePopupBlockingHelper jarg1, long jarg2, boolean jarg3);
  public final static native void NativePopupBlockingHelper_director_connect(NativePopupBlockingHelper obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * The save-page helpers are static and take the web contents as an untyped Object, so no
   * NativeSavePageHelper address is needed.
   */
  public final static native boolean NativeSavePageHelper_IsSavable(Object web_contents);
  public final static native void NativeSavePageHelper_SaveFrame(Object web_contents, long url, GURL jarg2_, long referrer, GURL jarg3_, int save_type);
  public final static native boolean NativeSavePageHelper_SavePage(Object web_contents, String title);
  public final static native void NativeSpeedDialDataFetcher_change_ownership(NativeSpeedDialDataFetcher jarg1, long jarg2, boolean jarg3);
  public final static native void NativeSpeedDialDataFetcher_director_connect(NativeSpeedDialDataFetcher obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void NativeSpeedDialDataFetcher_initialize(long jarg1, NativeSpeedDialDataFetcher jarg1_);
  public final static native boolean NativeSpeedDialDataFetcher_isInProgress(Object jarg1);
  public final static native void NativeURLVisitListener_change_ownership(NativeURLVisitListener jarg1, long jarg2, boolean jarg3);
  public final static native void NativeURLVisitListener_director_connect(NativeURLVisitListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void NavigationEntryVector_add(long jarg1, NavigationEntryVector jarg1_, long jarg2, NavigationEntry jarg2_);
  public final static native long NavigationEntryVector_capacity(long jarg1, NavigationEntryVector jarg1_);
  public final static native void NavigationEntryVector_clear(long jarg1, NavigationEntryVector jarg1_);
  public final static native long NavigationEntryVector_get(long jarg1, NavigationEntryVector jarg1_, int jarg2);
  public final static native boolean NavigationEntryVector_isEmpty(long jarg1, NavigationEntryVector jarg1_);
  public final static native void NavigationEntryVector_reserve(long jarg1, NavigationEntryVector jarg1_, long jarg2);
  public final static native void NavigationEntryVector_set(long jarg1, NavigationEntryVector jarg1_, int jarg2, long jarg3, NavigationEntry jarg3_);
  public final static native long NavigationEntryVector_size(long jarg1, NavigationEntryVector jarg1_);
  /**
   * GetURL and GetVirtualURL return GURL addresses and GetPageState a PageState address. The
   * setters take those types back by address and proxy.
   */
  public final static native boolean NavigationEntry_GetHasPostData(long jarg1, NavigationEntry jarg1_);
  public final static native long NavigationEntry_GetPageState(long jarg1, NavigationEntry jarg1_);
  public final static native String NavigationEntry_GetTitle(long jarg1, NavigationEntry jarg1_);
  public final static native long NavigationEntry_GetURL(long jarg1, NavigationEntry jarg1_);
  public final static native int NavigationEntry_GetUniqueID(long jarg1, NavigationEntry jarg1_);
  public final static native long NavigationEntry_GetVirtualURL(long jarg1, NavigationEntry jarg1_);
  public final static native void NavigationEntry_SetIsOverridingUserAgent(long jarg1, NavigationEntry jarg1_, boolean jarg2);
  public final static native void NavigationEntry_SetPageID(long jarg1, NavigationEntry jarg1_, int jarg2);
  public final static native void NavigationEntry_SetPageState(long jarg1, NavigationEntry jarg1_, long jarg2, PageState jarg2_);
  public final static native void NavigationEntry_SetTitle(long jarg1, NavigationEntry jarg1_, String jarg2);
  public final static native void NavigationEntry_SetURL(long jarg1, NavigationEntry jarg1_, long jarg2, GURL jarg2_);
  public final static native void NavigationEntry_SetVirtualURL(long jarg1, NavigationEntry jarg1_, long jarg2, GURL jarg2_);
  /**
   * AppendNewEntry returns the address of the new entry. current_entry and set_current_entry use
   * an int index into the entries list.
   */
  public final static native long NavigationHistory_AppendNewEntry(long jarg1, NavigationHistory jarg1_);
  public final static native int NavigationHistory_current_entry(long jarg1, NavigationHistory jarg1_);
  public final static native long NavigationHistory_entries(long jarg1, NavigationHistory jarg1_);
  public final static native void NavigationHistory_set_current_entry(long jarg1, NavigationHistory jarg1_, int jarg2);
  /**
   * The dispatcher natives are static and carry everything as primitives, Strings and an untyped
   * Object, so they need no native dispatcher object.
   */
  public final static native void NotificationDispatcher_OnClick(boolean jarg1, String jarg2, String jarg3, int jarg4, Object jarg5);
  public final static native void NotificationDispatcher_OnClose(boolean jarg1, String jarg2, String jarg3, boolean jarg4, Object jarg5);
  public final static native void OBMLFontInfoVector_add(long jarg1, OBMLFontInfoVector jarg1_, long jarg2, OBMLFontInfo jarg2_);
  public final static native long OBMLFontInfoVector_capacity(long jarg1, OBMLFontInfoVector jarg1_);
  public final static native void OBMLFontInfoVector_clear(long jarg1, OBMLFontInfoVector jarg1_);
  public final static native long OBMLFontInfoVector_get(long jarg1, OBMLFontInfoVector jarg1_, int jarg2);
  public final static native boolean OBMLFontInfoVector_isEmpty(long jarg1, OBMLFontInfoVector jarg1_);
  public final static native void OBMLFontInfoVector_reserve(long jarg1, OBMLFontInfoVector jarg1_, long jarg2);
  public final static native void OBMLFontInfoVector_set(long jarg1, OBMLFontInfoVector jarg1_, int jarg2, long jarg3, OBMLFontInfo jarg3_);
  public final static native long OBMLFontInfoVector_size(long jarg1, OBMLFontInfoVector jarg1_);
  /**
   * OBMLFontInfo is a plain record whose bold, italic, family, line_height, obml_id and size
   * fields are reached through get/set pairs.
   */
  public final static native boolean OBMLFontInfo_bold_get(long jarg1, OBMLFontInfo jarg1_);
  public final static native void OBMLFontInfo_bold_set(long jarg1, OBMLFontInfo jarg1_, boolean jarg2);
  public final static native int OBMLFontInfo_family_get(long jarg1, OBMLFontInfo jarg1_);
  public final static native void OBMLFontInfo_family_set(long jarg1, OBMLFontInfo jarg1_, int jarg2);
  public final static native boolean OBMLFontInfo_italic_get(long jarg1, OBMLFontInfo jarg1_);
  public final static native void OBMLFontInfo_italic_set(long jarg1, OBMLFontInfo jarg1_, boolean jarg2);
  public final static native int OBMLFontInfo_line_height_get(long jarg1, OBMLFontInfo jarg1_);
  public final static native void OBMLFontInfo_line_height_set(long jarg1, OBMLFontInfo jarg1_, int jarg2);
  public final static native int OBMLFontInfo_obml_id_get(long jarg1, OBMLFontInfo jarg1_);
  public final static native void OBMLFontInfo_obml_id_set(long jarg1, OBMLFontInfo jarg1_, int jarg2);
  public final static native int OBMLFontInfo_size_get(long jarg1, OBMLFontInfo jarg1_);
  public final static native void OBMLFontInfo_size_set(long jarg1, OBMLFontInfo jarg1_, int jarg2);
  public final static native long OBMLMigrationCallbackArguments_SWIGUpcast(long jarg1);
  public final static native boolean OBMLMigrationCallbackArguments_success_get(long jarg1, OBMLMigrationCallbackArguments jarg1_);
  public final static native void OBMLMigrationCallbackArguments_success_set(long jarg1, OBMLMigrationCallbackArguments jarg1_, boolean jarg2);
  /**
   * font_info travels as an address with its OBMLFontInfoVector proxy, and callback as a Java
   * OpCallback object.
   */
  public final static native void OBMLMigrationRunner_StartMigration(long font_info, OBMLFontInfoVector jfont_info_filler, OpCallback callback);
  /**
   * OpenOldBookmarkCollection below and GetCollection here both return a collection address, which
   * the OldBookmarkCollection natives take as their first argument.
   */
  public final static native long OldBookmarkCollectionContainer_GetCollection(long jarg1, OldBookmarkCollectionContainer jarg1_);
  public final static native void OldBookmarkCollectionObserver_change_ownership(OldBookmarkCollectionObserver jarg1, long jarg2, boolean jarg3);
  public final static native void OldBookmarkCollectionObserver_director_connect(OldBookmarkCollectionObserver obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void OldBookmarkCollection_AddObserver(long jarg1, OldBookmarkCollection jarg1_, long jarg2, OldBookmarkCollectionObserver jarg2_);
  public final static native long OldBookmarkCollection_GetRootFolder(long jarg1, OldBookmarkCollection jarg1_);
  public final static native boolean OldBookmarkCollection_IsLoaded(long jarg1, OldBookmarkCollection jarg1_);
  public final static native void OldBookmarkCollection_RemoveBookmark(long jarg1, OldBookmarkCollection jarg1_, long jarg2, OldBookmark jarg2_, int jarg3);
  public final static native void OldBookmarkCollection_RemoveObserver(long jarg1, OldBookmarkCollection jarg1_, long jarg2, OldBookmarkCollectionObserver jarg2_);
  public final static native long OldBookmarkFolder_GetChildByIndex(long jarg1, OldBookmarkFolder jarg1_, int jarg2);
  public final static native int OldBookmarkFolder_GetChildCount(long jarg1, OldBookmarkFolder jarg1_);
  public final static native int OldBookmarkFolder_GetIndexOf(long jarg1, OldBookmarkFolder jarg1_, long jarg2, OldBookmark jarg2_);
  public final static native long OldBookmarkFolder_SWIGUpcast(long jarg1);
  public final static native long OldBookmarkSite_SWIGUpcast(long jarg1);
  public final static native String OldBookmarkSite_url(long jarg1, OldBookmarkSite jarg1_);
  /**
   * OldBookmark_CPtrIsFolder takes only a bare address, which is what a factory such as
   * OldBookmark.CreateFromCPtr has to decide from before a proxy exists.
   */
  public final static native boolean OldBookmark_CPtrIsFolder(long jarg1);
  public final static native String OldBookmark_guid(long jarg1, OldBookmark jarg1_);
  public final static native long OldBookmark_parent(long jarg1, OldBookmark jarg1_);
  public final static native String OldBookmark_title(long jarg1, OldBookmark jarg1_);
  /**
   * OpCallable wraps an OpCallback (see new_OpCallable), and Run passes its OpArguments as a Java
   * object rather than an address.
   */
  public final static native void OpCallable_Run(long jarg1, OpCallable jarg1_, OpArguments args);
  public final static native long OpCallable_SWIGUpcast(long jarg1);
  public final static native void OpCallback_change_ownership(OpCallback jarg1, long jarg2, boolean jarg3);
  public final static native void OpCallback_director_connect(OpCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long OpGetFirstVisitTimeArguments_SWIGUpcast(long jarg1);
  /**
   * first_visit_time is held as a Time address, while success and visits_count are a boolean and
   * an int.
   */
  public final static native long OpGetFirstVisitTimeArguments_first_visit_time_get(long jarg1, OpGetFirstVisitTimeArguments jarg1_);
  public final static native void OpGetFirstVisitTimeArguments_first_visit_time_set(long jarg1, OpGetFirstVisitTimeArguments jarg1_, long jarg2, Time jarg2_);
  public final static native boolean OpGetFirstVisitTimeArguments_success_get(long jarg1, OpGetFirstVisitTimeArguments jarg1_);
  public final static native void OpGetFirstVisitTimeArguments_success_set(long jarg1, OpGetFirstVisitTimeArguments jarg1_, boolean jarg2);
  public final static native int OpGetFirstVisitTimeArguments_visits_count_get(long jarg1, OpGetFirstVisitTimeArguments jarg1_);
  public final static native void OpGetFirstVisitTimeArguments_visits_count_set(long jarg1, OpGetFirstVisitTimeArguments jarg1_, int jarg2);
  public final static native long OpHistoryArguments_SWIGUpcast(long jarg1);
  public final static native long OpHistoryArguments_entries_get(long jarg1, OpHistoryArguments jarg1_);
  public final static native void OpHistoryArguments_entries_set(long jarg1, OpHistoryArguments jarg1_, long jarg2, HistoryEntryList jarg2_);
  public final static native String OpMultipleChoiceEntry_id_get(long jarg1, OpMultipleChoiceEntry jarg1_);
  public final static native void OpMultipleChoiceEntry_id_set(long jarg1, OpMultipleChoiceEntry jarg1_, String jarg2);
  public final static native String OpMultipleChoiceEntry_text_get(long jarg1, OpMultipleChoiceEntry jarg1_);
  public final static native void OpMultipleChoiceEntry_text_set(long jarg1, OpMultipleChoiceEntry jarg1_, String jarg2);
  public final static native void OpMultipleChoiceVector_add(long jarg1, OpMultipleChoiceVector jarg1_, long jarg2, OpMultipleChoiceEntry jarg2_);
  public final static native long OpMultipleChoiceVector_capacity(long jarg1, OpMultipleChoiceVector jarg1_);
  public final static native void OpMultipleChoiceVector_clear(long jarg1, OpMultipleChoiceVector jarg1_);
  public final static native long OpMultipleChoiceVector_get(long jarg1, OpMultipleChoiceVector jarg1_, int jarg2);
  public final static native boolean OpMultipleChoiceVector_isEmpty(long jarg1, OpMultipleChoiceVector jarg1_);
  public final static native void OpMultipleChoiceVector_reserve(long jarg1, OpMultipleChoiceVector jarg1_, long jarg2);
  public final static native void OpMultipleChoiceVector_set(long jarg1, OpMultipleChoiceVector jarg1_, int jarg2, long jarg3, OpMultipleChoiceEntry jarg3_);
  public final static native long OpMultipleChoiceVector_size(long jarg1, OpMultipleChoiceVector jarg1_);
  public final static native long OpSuggestionArguments_SWIGUpcast(long jarg1);
  public final static native long OpSuggestionArguments_items_get(long jarg1, OpSuggestionArguments jarg1_);
  public final static native void OpSuggestionArguments_items_set(long jarg1, OpSuggestionArguments jarg1_, long jarg2, SuggestionItemList jarg2_);
  /**
   * AddProvider takes a provider by address and proxy plus a String. Query takes a Java OpCallback
   * object, and Cancel takes only the manager. SuggestionManagerFactory_CreateSuggestionManager
   * below returns a manager address.
   */
  public final static native void OpSuggestionManager_AddProvider(long jarg1, OpSuggestionManager jarg1_, long jarg2, SuggestionProvider jarg2_, String jarg3);
  public final static native void OpSuggestionManager_Cancel(long jarg1, OpSuggestionManager jarg1_);
  public final static native void OpSuggestionManager_Query(long jarg1, OpSuggestionManager jarg1_, String jarg2, boolean jarg3, OpCallback callback);
  public final static native long OpSuggestionProvider_SWIGUpcast(long jarg1);
  public final static native void OpSuggestionProvider_change_ownership(OpSuggestionProvider jarg1, long jarg2, boolean jarg3);
  public final static native void OpSuggestionProvider_director_connect(OpSuggestionProvider obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Colors are held as Java longs. LookupColorForUrl returns the address of a ColorResult whose
   * two color fields these accessors read.
   */
  public final static native long OpURLColorTable_ColorResult_background_color_get(long jarg1, OpURLColorTable.ColorResult jarg1_);
  public final static native void OpURLColorTable_ColorResult_background_color_set(long jarg1, OpURLColorTable.ColorResult jarg1_, long jarg2);
  public final static native long OpURLColorTable_ColorResult_foreground_color_get(long jarg1, OpURLColorTable.ColorResult jarg1_);
  public final static native void OpURLColorTable_ColorResult_foreground_color_set(long jarg1, OpURLColorTable.ColorResult jarg1_, long jarg2);
  public final static native long OpURLColorTable_LookupColorForUrl(long jarg1, OpURLColorTable jarg1_, long jarg2, GURL jarg2_);
  /**
   * FixupURL is static and works on plain Strings, so it needs no native object.
   */
  public final static native String OpURLFixerUpper_FixupURL(String user_text, String desired_tld);
  public final static native long OpenOldBookmarkCollection();
  public final static native long OperaBookmarkUtils_GetUnsortedNode(long jarg1, BookmarkModel jarg1_);
  public final static native long OperaBookmarkUtils_GetUserRootNode(long jarg1, BookmarkModel jarg1_);
  /**
   * The OperaBrowserContext natives here are static. GetDefaultBrowserContext and
   * GetPrivateBrowserContext return context addresses that GetDownloadManager and IsHandledUrl
   * take.
   */
  public final static native void OperaBrowserContext_ClearBrowsingData();
  public final static native void OperaBrowserContext_ClearPrivateBrowsingData();
  public final static native void OperaBrowserContext_ClearSavedPasswords();
  public final static native void OperaBrowserContext_FlushCookieStorage();
  public final static native String OperaBrowserContext_GetAcceptLanguagesHeader();
  public final static native long OperaBrowserContext_GetDefaultBrowserContext();
  public final static native long OperaBrowserContext_GetDownloadManager(long jarg1, OperaBrowserContext jarg1_);
  public final static native long OperaBrowserContext_GetPrivateBrowserContext();
  public final static native boolean OperaBrowserContext_IsHandledUrl(long jarg1, OperaBrowserContext jarg1_, long url, GURL ignore);
  public final static native void OperaBrowserContext_OnAppDestroy();
  public final static native long OperaBrowserContext_SWIGUpcast(long jarg1);
  /**
   * The two delegate setters take the delegate's address and proxy but no context address.
   */
  public final static native void OperaBrowserContext_SetResourceDispatcherHostDelegate(long jarg1, OperaResourceDispatcherHostDelegate jarg1_);
  public final static native void OperaBrowserContext_SetTurboDelegate(long jarg1, TurboDelegate jarg1_);
  /**
   * Same address-plus-proxy pairing as elsewhere, with the dialog outcome as a boolean and a
   * String.
   */
  public final static native void OperaDialogClosedCallback_Run(long obj, OperaDialogClosedCallback jobj, boolean success, String user_input);
  public final static native void OperaDownloadManagerDelegate_change_ownership(OperaDownloadManagerDelegate jarg1, long jarg2, boolean jarg3);
  public final static native void OperaDownloadManagerDelegate_director_connect(OperaDownloadManagerDelegate obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void OperaResourceDispatcherHostDelegate_change_ownership(OperaResourceDispatcherHostDelegate jarg1, long jarg2, boolean jarg3);
  public final static native void OperaResourceDispatcherHostDelegate_director_connect(OperaResourceDispatcherHostDelegate obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * EncodePageState turns a PageState into a Java byte array, and PageStateFromEncodedData builds
   * a new PageState from such bytes and returns its address.
   */
  public final static native byte[] PageState_EncodePageState(long jarg1, PageState jarg1_, boolean jarg2);
  public final static native long PageState_PageStateFromEncodedData(byte[] jarg1);
  /**
   * The statuses go to native code as a PermissionStatusVector by address and proxy.
   */
  public final static native void PermissionCallback_Run(long jarg1, PermissionCallback jarg1_, long jarg2, PermissionStatusVector jarg2_);
  public final static native void PermissionDialogDelegate_Allow(long jarg1, PermissionDialogDelegate jarg1_);
  public final static native void PermissionDialogDelegate_Cancel(long jarg1, PermissionDialogDelegate jarg1_);
  public final static native void PermissionDialogDelegate_Disallow(long jarg1, PermissionDialogDelegate jarg1_);
  /**
   * The permission vectors hold plain ints rather than enum objects.
   */
  public final static native void PermissionStatusVector_add(long jarg1, PermissionStatusVector jarg1_, int jarg2);
  public final static native long PermissionStatusVector_capacity(long jarg1, PermissionStatusVector jarg1_);
  public final static native void PermissionStatusVector_clear(long jarg1, PermissionStatusVector jarg1_);
  public final static native int PermissionStatusVector_get(long jarg1, PermissionStatusVector jarg1_, int jarg2);
  public final static native boolean PermissionStatusVector_isEmpty(long jarg1, PermissionStatusVector jarg1_);
  public final static native void PermissionStatusVector_reserve(long jarg1, PermissionStatusVector jarg1_, long jarg2);
  public final static native void PermissionStatusVector_set(long jarg1, PermissionStatusVector jarg1_, int jarg2, int jarg3);
  public final static native long PermissionStatusVector_size(long jarg1, PermissionStatusVector jarg1_);
  public final static native void PermissionTypeVector_add(long jarg1, PermissionTypeVector jarg1_, int jarg2);
  public final static native long PermissionTypeVector_capacity(long jarg1, PermissionTypeVector jarg1_);
  public final static native void PermissionTypeVector_clear(long jarg1, PermissionTypeVector jarg1_);
  public final static native int PermissionTypeVector_get(long jarg1, PermissionTypeVector jarg1_, int jarg2);
  public final static native boolean PermissionTypeVector_isEmpty(long jarg1, PermissionTypeVector jarg1_);
  public final static native void PermissionTypeVector_reserve(long jarg1, PermissionTypeVector jarg1_, long jarg2);
  public final static native void PermissionTypeVector_set(long jarg1, PermissionTypeVector jarg1_, int jarg2, int jarg3);
  public final static native long PermissionTypeVector_size(long jarg1, PermissionTypeVector jarg1_);
  public final static native boolean SameDomainOrHost(long url_a, GURL jarg2, long url_b, GURL jarg3, int ignore);
  /**
   * A SavedPage has an upcast and a file path held as a String.
   */
  public final static native long SavedPage_SWIGUpcast(long jarg1);
  public final static native void SavedPage_SetFile(long jarg1, SavedPage jarg1_, String jarg2);
  public final static native String SavedPage_file(long jarg1, SavedPage jarg1_);
  public final static native void SettingsManagerDelegate_change_ownership(SettingsManagerDelegate jarg1, long jarg2, boolean jarg3);
  public final static native void SettingsManagerDelegate_director_connect(SettingsManagerDelegate obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void StringList_add(long jarg1, StringList jarg1_, String jarg2);
  public final static native long StringList_capacity(long jarg1, StringList jarg1_);
  public final static native void StringList_clear(long jarg1, StringList jarg1_);
  public final static native String StringList_get(long jarg1, StringList jarg1_, int jarg2);
  public final static native boolean StringList_isEmpty(long jarg1, StringList jarg1_);
  public final static native void StringList_reserve(long jarg1, StringList jarg1_, long jarg2);
  public final static native void StringList_set(long jarg1, StringList jarg1_, int jarg2, String jarg3);
  public final static native long StringList_size(long jarg1, StringList jarg1_);
  public final static native void SuggestionItemList_add(long jarg1, SuggestionItemList jarg1_, long jarg2, SuggestionItem jarg2_);
  public final static native long SuggestionItemList_capacity(long jarg1, SuggestionItemList jarg1_);
  public final static native void SuggestionItemList_clear(long jarg1, SuggestionItemList jarg1_);
  public final static native long SuggestionItemList_get(long jarg1, SuggestionItemList jarg1_, int jarg2);
  public final static native boolean SuggestionItemList_isEmpty(long jarg1, SuggestionItemList jarg1_);
  public final static native void SuggestionItemList_reserve(long jarg1, SuggestionItemList jarg1_, long jarg2);
  public final static native void SuggestionItemList_set(long jarg1, SuggestionItemList jarg1_, int jarg2, long jarg3, SuggestionItem jarg3_);
  public final static native long SuggestionItemList_size(long jarg1, SuggestionItemList jarg1_);
  /**
   * SuggestionItem is a plain record: an int relevance and three Strings.
   * new_SuggestionItem__SWIG_1 sets the four fields in one call.
   */
  public final static native int SuggestionItem_relevance_get(long jarg1, SuggestionItem jarg1_);
  public final static native void SuggestionItem_relevance_set(long jarg1, SuggestionItem jarg1_, int jarg2);
  public final static native String SuggestionItem_title_get(long jarg1, SuggestionItem jarg1_);
  public final static native void SuggestionItem_title_set(long jarg1, SuggestionItem jarg1_, String jarg2);
  public final static native String SuggestionItem_type_get(long jarg1, SuggestionItem jarg1_);
  public final static native void SuggestionItem_type_set(long jarg1, SuggestionItem jarg1_, String jarg2);
  public final static native String SuggestionItem_url_get(long jarg1, SuggestionItem jarg1_);
  public final static native void SuggestionItem_url_set(long jarg1, SuggestionItem jarg1_, String jarg2);
  public final static native long SuggestionManagerFactory_CreateSuggestionManager();
  public final static native void SyncObserver_change_ownership(SyncObserver jarg1, long jarg2, boolean jarg3);
  public final static native void SyncObserver_director_connect(SyncObserver obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Sync_GetInstance returns the Sync address that the other Sync natives take. Sync_Shutdown is
   * static.
   */
  public final static native void Sync_AddObserver(long jarg1, Sync jarg1_, long jarg2, SyncObserver jarg2_);
  public final static native long Sync_GetBookmarkModel(long jarg1, Sync jarg1_);
  public final static native long Sync_GetBookmarkSuggestionProvider(long jarg1, Sync jarg1_);
  public final static native long Sync_GetInstance();
  public final static native boolean Sync_IsReady(long jarg1, Sync jarg1_);
  public final static native void Sync_RemoveObserver(long jarg1, Sync jarg1_, long jarg2, SyncObserver jarg2_);
  public final static native void Sync_Shutdown();
  /**
   * Equals compares two native SyncedTabData objects through native code, unlike == on their Java
   * proxies, which compares object identity.
   */
  public final static native boolean SyncedTabData_Equals(long jarg1, SyncedTabData jarg1_, long jarg2, SyncedTabData jarg2_);
  public final static native int SyncedTabData_id_get(long jarg1, SyncedTabData jarg1_);
  public final static native void SyncedTabData_id_set(long jarg1, SyncedTabData jarg1_, int jarg2);
  public final static native long SyncedTabData_original_request_url_get(long jarg1, SyncedTabData jarg1_);
  public final static native void SyncedTabData_original_request_url_set(long jarg1, SyncedTabData jarg1_, long jarg2, GURL jarg2_);
  public final static native String SyncedTabData_title_get(long jarg1, SyncedTabData jarg1_);
  public final static native void SyncedTabData_title_set(long jarg1, SyncedTabData jarg1_, String jarg2);
  public final static native long SyncedTabData_url_get(long jarg1, SyncedTabData jarg1_);
  public final static native void SyncedTabData_url_set(long jarg1, SyncedTabData jarg1_, long jarg2, GURL jarg2_);
  public final static native long SyncedTabData_visible_url_get(long jarg1, SyncedTabData jarg1_);
  public final static native void SyncedTabData_visible_url_set(long jarg1, SyncedTabData jarg1_, long jarg2, GURL jarg2_);
  /**
   * Java drives the native tab selector through these natives, and it calls back through the
   * doZoomedIn, doRemoveTab, doSetActiveTab and doSetPrivateMode director methods above. Tab ids
   * are plain ints.
   */
  public final static native void TabSelectorRenderer_change_ownership(TabSelectorRenderer jarg1, long jarg2, boolean jarg3);
  public final static native void TabSelectorRenderer_director_connect(TabSelectorRenderer obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native int TabSelectorRenderer_getFocusedTabId(long jarg1, TabSelectorRenderer jarg1_);
  public final static native void TabSelectorRenderer_onActiveTabChanged(long jarg1, TabSelectorRenderer jarg1_, int jarg2);
  public final static native void TabSelectorRenderer_onDrawFrame(long jarg1, TabSelectorRenderer jarg1_);
  public final static native void TabSelectorRenderer_onHide(long jarg1, TabSelectorRenderer jarg1_);
  public final static native void TabSelectorRenderer_onSetPlaceholderGraphics(long jarg1, TabSelectorRenderer jarg1_, Bitmap snapshot);
  public final static native void TabSelectorRenderer_onSetPrivateMode(long jarg1, TabSelectorRenderer jarg1_, boolean jarg2);
  public final static native void TabSelectorRenderer_onSetTouchSlop(long jarg1, TabSelectorRenderer jarg1_, int jarg2);
  public final static native void TabSelectorRenderer_onSetViewportLimits(long jarg1, TabSelectorRenderer jarg1_, int jarg2, int jarg3);
  public final static native void TabSelectorRenderer_onShow(long jarg1, TabSelectorRenderer jarg1_);
  public final static native void TabSelectorRenderer_onSurfaceChanged(long jarg1, TabSelectorRenderer jarg1_, int jarg2, int jarg3);
  public final static native void TabSelectorRenderer_onSurfaceCreated(long jarg1, TabSelectorRenderer jarg1_);
  /**
   * The __SWIG_1 forms of onTabAdded and onTabsSetup take one more int than the __SWIG_0 forms.
   */
  public final static native void TabSelectorRenderer_onTabAdded__SWIG_0(long jarg1, TabSelectorRenderer jarg1_, int jarg2, boolean jarg3, boolean jarg4);
  public final static native void TabSelectorRenderer_onTabAdded__SWIG_1(long jarg1, TabSelectorRenderer jarg1_, int jarg2, boolean jarg3, boolean jarg4, int jarg5);
  public final static native void TabSelectorRenderer_onTabRemoved(long jarg1, TabSelectorRenderer jarg1_, int jarg2);
  public final static native void TabSelectorRenderer_onTabsSetup__SWIG_0(long jarg1, TabSelectorRenderer jarg1_, int jarg2, boolean jarg3, boolean jarg4);
  public final static native void TabSelectorRenderer_onTabsSetup__SWIG_1(long jarg1, TabSelectorRenderer jarg1_, int jarg2, boolean jarg3, boolean jarg4, int jarg5);
  public final static native void TabSelectorRenderer_onTouchEvent(long jarg1, TabSelectorRenderer jarg1_, int jarg2, float jarg3, float jarg4);
  public final static native void TabSelectorRenderer_selectTab(long jarg1, TabSelectorRenderer jarg1_, int jarg2);
  public final static native void TabSelectorRenderer_setTabOffsetY(long jarg1, TabSelectorRenderer jarg1_, float jarg2, float jarg3);
  /**
   * TesterMode is a static pair: Enabled reads the flag and SetEnabled writes it.
   */
  public final static native boolean TesterMode_Enabled();
  public final static native void TesterMode_SetEnabled(boolean enable);
  /**
   * ThumbnailCache natives identify tabs by int id. clear__SWIG_1 takes an id, while clear__SWIG_0
   * takes none.
   */
  public final static native void ThumbnailCache_addTab(long jarg1, ThumbnailCache jarg1_, int jarg2);
  public final static native void ThumbnailCache_clear__SWIG_0(long jarg1, ThumbnailCache jarg1_);
  public final static native void ThumbnailCache_clear__SWIG_1(long jarg1, ThumbnailCache jarg1_, int jarg2);
  public final static native boolean ThumbnailCache_hasBitmap(long jarg1, ThumbnailCache jarg1_, int jarg2);
  public final static native void ThumbnailCache_removeTab(long jarg1, ThumbnailCache jarg1_, int jarg2);
  /**
   * Both createBitmapSink overloads return a sink address. The second also takes a Runnable and an
   * android Handler.
   */
  public final static native long ThumbnailFeeder_createBitmapSink__SWIG_0(long jarg1, ThumbnailFeeder jarg1_, int jarg2);
  public final static native long ThumbnailFeeder_createBitmapSink__SWIG_1(long jarg1, ThumbnailFeeder jarg1_, int jarg2, Runnable runnable, Handler handler);
  /**
   * getInstance returns the interceptor's address, which the other two natives take.
   */
  public final static native long ThumbnailRequestInterceptor_getInstance();
  public final static native boolean ThumbnailRequestInterceptor_hasDeferredRequest(long jarg1, ThumbnailRequestInterceptor jarg1_, String spec);
  public final static native void ThumbnailRequestInterceptor_setThumbnailForUrl(long jarg1, ThumbnailRequestInterceptor jarg1_, Object bitmap, String url, String localPath);
  /**
   * addTab__SWIG_1 takes an extra String next to the tab id. restore takes only the store.
   */
  public final static native void ThumbnailStore_addTab__SWIG_0(long jarg1, ThumbnailStore jarg1_, int jarg2);
  public final static native void ThumbnailStore_addTab__SWIG_1(long jarg1, ThumbnailStore jarg1_, int jarg2, String jarg3);
  public final static native void ThumbnailStore_removeTab(long jarg1, ThumbnailStore jarg1_, int jarg2);
  public final static native void ThumbnailStore_restore(long jarg1, ThumbnailStore jarg1_);
  /**
   * FromJavaTime builds a native Time from a Java long and returns its address, and ToJavaTime
   * reads a long back from one.
   */
  public final static native long Time_FromJavaTime(long jarg1);
  public final static native long Time_ToJavaTime(long jarg1, Time jarg1_);
  /**
   * HasValidTLD is static and takes only a GURL's address and proxy.
   */
  public final static native boolean TldValidity_HasValidTLD(long jarg1, GURL jarg1_);
  public final static native void TurboDelegate_change_ownership(TurboDelegate jarg1, long jarg2, boolean jarg3);
  public final static native void TurboDelegate_director_connect(TurboDelegate obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * delete_ natives free the native object at arg0 and take no proxy. They must only be called by
   * the owner of that object, once per address, and never for an address a proxy borrows with
   * false as the ownership flag.
   */
  public final static native void delete_AuthenticationDialog(long arg0);
  public final static native void delete_AuthenticationDialogDelegate(long arg0);
  public final static native void delete_AutocompleteInput(long arg0);
  public final static native void delete_BookmarkModelObserver(long arg0);
  public final static native void delete_BuiltinSuggestionProvider(long arg0);
  public final static native void delete_CompositorUi(long arg0);
  public final static native void delete_CountryInformation(long arg0);
  public final static native void delete_DesktopNotificationDelegate(long arg0);
  public final static native void delete_DownloadItemObserver(long arg0);
  public final static native void delete_DownloadManagerObserver(long arg0);
  public final static native void delete_DownloadReadFromDiskObserver(long arg0);
  public final static native void delete_DownloadTargetArguments(long arg0);
  public final static native void delete_FavoritesObserver(long arg0);
  public final static native void delete_GPUInfo(long arg0);
  public final static native void delete_GURL(long arg0);
  public final static native void delete_HistoryEntry(long arg0);
  public final static native void delete_HistoryEntryList(long arg0);
  public final static native void delete_HistoryManager(long arg0);
  public final static native void delete_HistorySuggestionProvider(long arg0);
  public final static native void delete_HistoryUtil(long arg0);
  public final static native void delete_JavaBridge(long arg0);
  public final static native void delete_MultipleChoiceDialogDelegate(long arg0);
  public final static native void delete_NativeAddToHomescreenDataFetcher(long arg0);
  public final static native void delete_NativeAppBannerManager(long arg0);
  public final static native void delete_NativeBitmapSink(long arg0);
  public final static native void delete_NativeBreakpadReporter(long arg0);
  public final static native void delete_NativeChromiumTabDelegate(long arg0);
  public final static native void delete_NativeContextMenuHelper(long arg0);
  public final static native void delete_NativeFindInPage(long arg0);
  public final static native void delete_NativeInterface(long arg0);
  public final static native void delete_NativeInterfaceBase(long arg0);
  public final static native void delete_NativeJavaScriptDialogManagerDelegate(long arg0);
  public final static native void delete_NativeNotificationBridge(long arg0);
  public final static native void delete_NativePermissionBridge(long arg0);
  public final static native void delete_NativePersistentTabHelper(long arg0);
  public final static native void delete_NativePopupBlockingHelper(long arg0);
  public final static native void delete_NativeSavePageHelper(long arg0);
  public final static native void delete_NativeSpeedDialDataFetcher(long arg0);
  public final static native void delete_NativeURLVisitListener(long arg0);
  public final static native void delete_NavigationEntryVector(long arg0);
  public final static native void delete_NavigationHistory(long arg0);
  public final static native void delete_NotificationDispatcher(long arg0);
  public final static native void delete_OBMLFontInfo(long arg0);
  public final static native void delete_OBMLFontInfoVector(long arg0);
  public final static native void delete_OBMLMigrationCallbackArguments(long arg0);
  public final static native void delete_OBMLMigrationRunner(long arg0);
  public final static native void delete_OldBookmarkCollectionContainer(long arg0);
  public final static native void delete_OldBookmarkCollectionObserver(long arg0);
  public final static native void delete_OpArguments(long arg0);
  public final static native void delete_OpCallable(long arg0);
  public final static native void delete_OpCallback(long arg0);
  public final static native void delete_OpGetFirstVisitTimeArguments(long arg0);
  public final static native void delete_OpHistoryArguments(long arg0);
  public final static native void delete_OpMultipleChoiceEntry(long arg0);
  public final static native void delete_OpMultipleChoiceVector(long arg0);
  public final static native void delete_OpSuggestionArguments(long arg0);
  public final static native void delete_OpSuggestionManager(long arg0);
  public final static native void delete_OpSuggestionProvider(long arg0);
  public final static native void delete_OpURLColorTable_ColorResult(long arg0);
  public final static native void delete_OpURLFixerUpper(long arg0);
  public final static native void delete_OperaDialogClosedCallback(long arg0);
  public final static native void delete_OperaDownloadManagerDelegate(long arg0);
  public final static native void delete_OperaResourceDispatcherHostDelegate(long arg0);
  public final static native void delete_PageState(long arg0);
  public final static native void delete_PermissionCallback(long arg0);
  public final static native void delete_PermissionDialogDelegate(long arg0);
  public final static native void delete_PermissionStatusVector(long arg0);
  public final static native void delete_PermissionTypeVector(long arg0);
  public final static native void delete_SettingsManagerDelegate(long arg0);
  public final static native void delete_StringList(long arg0);
  public final static native void delete_SuggestionItem(long arg0);
  public final static native void delete_SuggestionItemList(long arg0);
  public final static native void delete_SyncObserver(long arg0);
  public final static native void delete_SyncedTabData(long arg0);
  public final static native void delete_TabSelectorRenderer(long arg0);
  public final static native void delete_TesterMode(long arg0);
  public final static native void delete_ThumbnailCache(long arg0);
  public final static native void delete_ThumbnailFeeder(long arg0);
  public final static native void delete_ThumbnailStore(long arg0);
  public final static native void delete_Time(long arg0);
  public final static native void delete_TldValidity(long arg0);
  public final static native void delete_TurboDelegate(long arg0);
  /**
   * getCertificateChain returns an array of byte arrays, and getConnectionStatusInfo a String,
   * from the same untyped SSLInfo Object.
   */
  public final static native byte[][] getCertificateChain(Object SSLInfo);
  public final static native String getConnectionStatusInfo(Object SSLInfo);
  public final static native long getFileSystemId(String opera_url);
  /**
   * new_ natives return the address of a freshly created native object. Under the SWIG proxy
   * convention, the Java proxy that stores this address owns the object and frees it through the
   * matching delete_ native.
   */
  public final static native long new_AuthenticationDialog();
  public final static native long new_AuthenticationDialogDelegate(long url_request, URLRequest jurl_request, Object jauth_info);
  public final static native long new_AutocompleteInput();
  public final static native long new_BookmarkModelObserver();
  public final static native long new_BuiltinSuggestionProvider();
  public final static native long new_CompositorUi();
  public final static native long new_CountryInformation();
  public final static native long new_DownloadItemObserver();
  public final static native long new_DownloadManagerObserver();
  public final static native long new_DownloadReadFromDiskObserver();
  public final static native long new_DownloadTargetArguments();
  public final static native long new_FavoritesObserver();
  public final static native long new_GPUInfo();
  /**
   * Builds a native GURL from a Java String. The text is parsed on the native side, and is_valid
   * reports the result.
   */
  public final static native long new_GURL(String u);
  public final static native long new_GpuDataManagerObserver();
  public final static native long new_HistoryEntry();
  /**
   * The __SWIG_0 list constructors make an empty list.
   */
  public final static native long new_HistoryEntryList__SWIG_0();
  /**
   * The count constructors make a vector of that many default entries, which set can then fill.
   */
  public final static native long new_HistoryEntryList__SWIG_1(long capacity);
  public final static native long new_HistoryManager();
  public final static native long new_HistorySuggestionProvider(boolean ignore_cached);
  public final static native long new_HistoryUtil();
  /**
   * These constructors receive the Java object itself (jself or jobj) besides their numeric
   * arguments, so the native object is given its Java counterpart when it is created.
   */
  public final static native long new_NativeAddToHomescreenDataFetcher(Object jself, int dpiX, int dpiY);
  public final static native long new_NativeAppBannerManager(Object jself, int dpi, int icon_size);
  public final static native long new_NativeBreakpadReporter();
  public final static native long new_NativeChromiumTabDelegate();
  public final static native long new_NativeContextMenuHelper(Object jself);
  public final static native long new_NativeFindInPage(Object web_contents);
  public final static native long new_NativeInterface();
  public final static native long new_NativeInterfaceBase();
  public final static native long new_NativeJavaScriptDialogManagerDelegate();
  public final static native long new_NativeNotificationBridge();
  public final static native long new_NativePermissionBridge();
  public final static native long new_NativePersistentTabHelper(Object web_contents);
  public final static native long new_NativePopupBlockingHelper(Object jobj);
  public final static native long new_NativeSavePageHelper();
  public final static native long new_NativeSpeedDialDataFetcher(Object jself, int dpiX);
  public final static native long new_NativeURLVisitListener();
  public final static native long new_NavigationEntryVector__SWIG_0();
  public final static native long new_NavigationEntryVector__SWIG_1(long capacity);
  public final static native long new_NavigationHistory();
  public final static native long new_OBMLFontInfo();
  public final static native long new_OBMLFontInfoVector__SWIG_0();
  public final static native long new_OBMLFontInfoVector__SWIG_1(long capacity);
  public final static native long new_OBMLMigrationCallbackArguments();
  public final static native long new_OldBookmarkCollectionObserver();
  public final static native long new_OpArguments();
  /**
   * Wraps a Java OpCallback in a native OpCallable that OpCallable_Run can invoke.
   */
  public final static native long new_OpCallable(OpCallback cb);
  public final static native long new_OpCallback();
  public final static native long new_OpGetFirstVisitTimeArguments();
  public final static native long new_OpHistoryArguments();
  public final static native long new_OpMultipleChoiceEntry();
  public final static native long new_OpMultipleChoiceVector__SWIG_0();
  public final static native long new_OpMultipleChoiceVector__SWIG_1(long capacity);
  public final static native long new_OpSuggestionArguments();
  public final static native long new_OpSuggestionProvider();
  /**
   * The table size is passed as its own int next to the byte array rather than being read from the
   * array.
   */
  public final static native long new_OpURLColorTable(byte[] jcolor_table, int jcolor_table_size);
  public final static native long new_OpURLColorTable_ColorResult();
  public final static native long new_OpURLFixerUpper();
  public final static native long new_OperaDownloadManagerDelegate(boolean incognito);
  public final static native long new_OperaResourceDispatcherHostDelegate();
  public final static native long new_PageState();
  public final static native long new_PermissionDialogDelegate();
  public final static native long new_PermissionStatusVector__SWIG_0();
  public final static native long new_PermissionStatusVector__SWIG_1(long capacity);
  public final static native long new_PermissionTypeVector__SWIG_0();
  public final static native long new_PermissionTypeVector__SWIG_1(long capacity);
  public final static native long new_SettingsManagerDelegate();
  public final static native long new_StringList__SWIG_0();
  public final static native long new_StringList__SWIG_1(long capacity);
  public final static native long new_SuggestionItemList__SWIG_0();
  public final static native long new_SuggestionItemList__SWIG_1(long capacity);
  public final static native long new_SuggestionItem__SWIG_0();
  /**
   * The argument order is relevance, type, title, url, matching the SuggestionItem fields above.
   */
  public final static native long new_SuggestionItem__SWIG_1(int jrelevance, String jtype, String jtitle, String jurl);
  public final static native long new_SyncObserver();
  public final static native long new_SyncedTabData();
  /**
   * Takes two ThumbnailCache objects by address and proxy, plus a float scale and a boolean.
   */
  public final static native long new_TabSelectorRenderer(long jprimaryCache, ThumbnailCache primaryCache, long jsecondaryCache, ThumbnailCache secondaryCache, float scale, boolean is_high_end_mode);
  public final static native long new_ThumbnailCache__SWIG_0();
  public final static native long new_ThumbnailCache__SWIG_1(Bitmap do_nothing);
  public final static native long new_ThumbnailFeeder(long jcache, ThumbnailCache cache);
  /**
   * The two ThumbnailStore constructors differ only in the trailing tabIds String.
   */
  public final static native long new_ThumbnailStore__SWIG_0(long jcache, ThumbnailCache cache, boolean removeOnExit, String storeCacheLocation, String storePrefix);
  public final static native long new_ThumbnailStore__SWIG_1(long jcache, ThumbnailCache cache, boolean removeOnExit, String storeCacheLocation, String storePrefix, String tabIds);
  public final static native long new_Time();
  public final static native long new_TldValidity();
  public final static native long new_TurboDelegate();

  /**
   * BitmapSink takes the same arguments as ThumbnailFeeder_createBitmapSink and has the same
   * accept/fail pair as NativeBitmapSink. A BitmapSink made here is freed with delete_BitmapSink.
   */
  public final static native void delete_BitmapSink(long arg0);
  public final static native long new_BitmapSink__SWIG_0(long jarg1, ThumbnailFeeder jarg1_, int jarg2);
  public final static native long new_BitmapSink__SWIG_1(long jarg1, ThumbnailFeeder jarg1_, int jarg2, Runnable runnable, Handler handler);
  public final static native void BitmapSink_fail(long jarg1, BitmapSink jarg1_);
  public final static native void BitmapSink_accept(long jarg1, BitmapSink jarg1_, Bitmap jarg2);

  /**
   * Private, so the static initializer above is its caller, and it runs before any director
   * callback can reach the SwigDirector_ methods.
   */
  private final static native void swig_module_init();
}
