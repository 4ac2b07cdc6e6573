/*
 * Abstract Java peer for a native popup-blocking helper, whose single override onPopupBlocked
 * receives a GURL. The creating constructor builds the native object without Java ownership, runs
 * InitPopupBlockingHelper, and then connects the director so native code can reach the override.
 */
package com.opera.android.op;

public abstract class NativePopupBlockingHelper {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NativePopupBlockingHelper(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativePopupBlockingHelper obj) {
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
				OpJNI.delete_NativePopupBlockingHelper(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void swigDirectorDisconnect() {
		// Ownership is cleared first, so delete only zeroes the pointer and never frees the native
		// object.
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		// Updates the local flag and the native side together.
		OpJNI.NativePopupBlockingHelper_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		// After this, delete and finalize free the native object.
		OpJNI.NativePopupBlockingHelper_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NativePopupBlockingHelper)
			equal = ((NativePopupBlockingHelper) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public NativePopupBlockingHelper(Object jobj) {
		// Built with ownership false, so dropping this wrapper does not free the native helper
		// unless swigTakeOwnership is called.
		this(OpJNI.new_NativePopupBlockingHelper(jobj), false);
		// Runs once swigCPtr is set, and passes this both as the wrapper and as the Java object.
		OpJNI.InitPopupBlockingHelper(swigCPtr, this, this);
		// Connects after the init call with the ownership flag, which is still false here.
		OpJNI.NativePopupBlockingHelper_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void onPopupBlocked(GURL url);

}
