/*
 * Static entry points into native code that belong to no wrapped object: bookmark lookup, URL and
 * filename helpers, stored exception text, certificate data and file system IDs. Object arguments
 * are passed as their native address together with the wrapper itself. Native object results of
 * address 0 become null.
 */
package com.opera.android.op;

public class Op {
	public static void DumpWithoutCrashing() {
		OpJNI.DumpWithoutCrashing();
	}

	public static BookmarkNode GetBookmarkNodeByID(BookmarkModel arg0, long arg1) {
		// A null model is passed as address 0. The node wrapper that comes back does not own the
		// native node.
		long cPtr = OpJNI.GetBookmarkNodeByID(BookmarkModel.getCPtr(arg0), arg0, arg1);
		return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
	}

	public static String GetDomainAndRegistry(GURL arg0, PrivateRegistryFilter arg1) {
		// arg1 is passed as its enum integer, so a null filter throws NullPointerException here,
		// before the native call is made.
		return OpJNI.GetDomainAndRegistry(GURL.getCPtr(arg0), arg0, arg1.swigValue());
	}

	public static String GetStoredException() {
		return OpJNI.GetStoredException();
	}

	public static String GetSuggestedFilename(GURL url, String content_disposition, String referrer_charset, String suggested_name, String mime_type, String default_name) {
		return OpJNI.GetSuggestedFilename(GURL.getCPtr(url), url, content_disposition, referrer_charset, suggested_name, mime_type, default_name);
	}

	public static OldBookmarkCollectionContainer OpenOldBookmarkCollection() {
		long cPtr = OpJNI.OpenOldBookmarkCollection();
		// The container is wrapped without ownership, so its delete never frees it.
		return (cPtr == 0) ? null : new OldBookmarkCollectionContainer(cPtr, false);
	}

	public static byte[][] getCertificateChain(Object SSLInfo) {
		return OpJNI.getCertificateChain(SSLInfo);
	}

	public static String getConnectionStatusInfo(Object SSLInfo) {
		return OpJNI.getConnectionStatusInfo(SSLInfo);
	}

	public static long getFileSystemId(String opera_url) {
		return OpJNI.getFileSystemId(opera_url);
	}

}
