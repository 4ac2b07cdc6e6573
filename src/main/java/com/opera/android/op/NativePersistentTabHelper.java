/*
 * Owning wrapper around a native persistent-tab helper built from web contents. It reads a tab's
 * navigation history out as a NavigationHistory and writes one back. Because the constructor
 * passes ownership true, delete or finalize frees the native helper.
 */
package com.opera.android.op;

public class NativePersistentTabHelper {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NativePersistentTabHelper(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativePersistentTabHelper obj) {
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
				OpJNI.delete_NativePersistentTabHelper(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NativePersistentTabHelper)
			equal = ((NativePersistentTabHelper) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public NativePersistentTabHelper(Object opWebContents) {
		this(OpJNI.new_NativePersistentTabHelper(opWebContents), true);
	}

	public NavigationHistory createNavigationHistory() {
		long cPtr = OpJNI.NativePersistentTabHelper_createNavigationHistory(swigCPtr, this);
		// A zero address yields null. Otherwise the returned wrapper does not own the history, so
		// deleting it never frees the native copy.
		return (cPtr == 0) ? null : new NavigationHistory(cPtr, false);
	}

	public void setNavigationHistory(NavigationHistory history) {
		OpJNI.NativePersistentTabHelper_setNavigationHistory(swigCPtr, this, NavigationHistory.getCPtr(history), history);
	}

}
