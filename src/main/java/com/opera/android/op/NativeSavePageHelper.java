/*
 * Static helpers that ask native code whether a web contents object can be saved, save a page
 * under a title, or save one frame given a url and referrer. Instances only adopt existing
 * pointers; none of the static calls needs an instance.
 */
package com.opera.android.op;

public class NativeSavePageHelper {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NativeSavePageHelper(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativeSavePageHelper obj) {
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
				OpJNI.delete_NativeSavePageHelper(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NativeSavePageHelper)
			equal = ((NativeSavePageHelper) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public static boolean IsSavable(Object web_contents) {
		// The native result is returned directly.
		return OpJNI.NativeSavePageHelper_IsSavable(web_contents);
	}

	public static void SaveFrame(Object web_contents, GURL url, GURL referrer, WebReferrerPolicy save_type) {
		// save_type is sent as its int swigValue, so a null save_type throws NullPointerException
		// before the native call. Null urls are sent as pointer 0.
		OpJNI.NativeSavePageHelper_SaveFrame(web_contents, GURL.getCPtr(url), url, GURL.getCPtr(referrer), referrer, save_type.swigValue());
	}

	public static boolean SavePage(Object web_contents, String title) {
		// Returns the native boolean unchanged, with no checks on title in Java.
		return OpJNI.NativeSavePageHelper_SavePage(web_contents, title);
	}

}
