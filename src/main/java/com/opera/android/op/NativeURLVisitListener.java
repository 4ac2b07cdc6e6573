/*
 * Listener whose Java subclass receives onURLVisited calls from native code with a URL and a
 * visited flag. The no-argument constructor creates an owned native listener and director-connects
 * it with that ownership. delete or finalize therefore frees it, unless swigReleaseOwnership or
 * swigDirectorDisconnect cleared the flag first.
 */
package com.opera.android.op;

public abstract class NativeURLVisitListener {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NativeURLVisitListener(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativeURLVisitListener obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Clears the flag before freeing and zeroes the address, so the native listener is freed at
	 * most once across an explicit delete and finalize.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_NativeURLVisitListener(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.NativeURLVisitListener_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.NativeURLVisitListener_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NativeURLVisitListener)
			equal = ((NativeURLVisitListener) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public abstract void onURLVisited(String url, boolean visited);

	public NativeURLVisitListener() {
		this(OpJNI.new_NativeURLVisitListener(), true);
		OpJNI.NativeURLVisitListener_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

}
