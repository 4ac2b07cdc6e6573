/*
 * Wraps native browser contexts and offers static calls that act on them. These clear browsing
 * data, private browsing data and saved passwords, fetch the default and private contexts and a
 * context's download manager, and install global delegates. Every wrapper this class returns is
 * built without ownership, so releasing it never frees the native context or manager.
 */
package com.opera.android.op;

public class OperaBrowserContext {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public OperaBrowserContext(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(OperaBrowserContext obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OperaBrowserContext)
			equal = ((OperaBrowserContext) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public static void ClearBrowsingData() {
		OpJNI.OperaBrowserContext_ClearBrowsingData();
	}

	public static void ClearPrivateBrowsingData() {
		OpJNI.OperaBrowserContext_ClearPrivateBrowsingData();
	}

	public static void ClearSavedPasswords() {
		OpJNI.OperaBrowserContext_ClearSavedPasswords();
	}

	/**
	 * A fresh wrapper is made on each call, so compare two results with equals, which matches
	 * native addresses, and not with ==.
	 */
	public static OperaBrowserContext GetDefaultBrowserContext() {
		long cPtr = OpJNI.OperaBrowserContext_GetDefaultBrowserContext();
		return (cPtr == 0) ? null : new OperaBrowserContext(cPtr, false);
	}

	/**
	 * A null context is passed as address 0, and a zero result becomes null.
	 */
	public static DownloadManager GetDownloadManager(OperaBrowserContext arg0) {
		long cPtr = OpJNI.OperaBrowserContext_GetDownloadManager(OperaBrowserContext.getCPtr(arg0), arg0);
		return (cPtr == 0) ? null : new DownloadManager(cPtr, false);
	}

	public static void SetResourceDispatcherHostDelegate(OperaResourceDispatcherHostDelegate arg0) {
		// The delegate is sent as address plus wrapper. This call does not change the delegate's
		// Java ownership flag.
		OpJNI.OperaBrowserContext_SetResourceDispatcherHostDelegate(OperaResourceDispatcherHostDelegate.getCPtr(arg0), arg0);
	}

	public static void SetTurboDelegate(TurboDelegate arg0) {
		OpJNI.OperaBrowserContext_SetTurboDelegate(TurboDelegate.getCPtr(arg0), arg0);
	}

	public static OperaBrowserContext GetPrivateBrowserContext() {
		long cPtr = OpJNI.OperaBrowserContext_GetPrivateBrowserContext();
		return (cPtr == 0) ? null : new OperaBrowserContext(cPtr, false);
	}

}
