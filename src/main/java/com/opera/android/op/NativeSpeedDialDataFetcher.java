/*
 * Native speed-dial data fetcher for a bookmark at a desired size. The constructor creates it
 * without ownership, registers this object through InitSpeedDialDataFetcher and director-connects
 * it, so native code can call the Java finalizeAndSetIcon override. initialize passes to native
 * code with the stored address. The static isInProgress asks native code whether work for a given
 * bookmark id is under way.
 */
package com.opera.android.op;

public abstract class NativeSpeedDialDataFetcher {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NativeSpeedDialDataFetcher(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativeSpeedDialDataFetcher obj) {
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
				OpJNI.delete_NativeSpeedDialDataFetcher(swigCPtr);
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
		OpJNI.NativeSpeedDialDataFetcher_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.NativeSpeedDialDataFetcher_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NativeSpeedDialDataFetcher)
			equal = ((NativeSpeedDialDataFetcher) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public abstract void finalizeAndSetIcon(Object icon);

	public NativeSpeedDialDataFetcher(Object bookmark, int desired_size) {
		// Ownership is false here, so delete and finalize only zero the address and never free the
		// native fetcher.
		this(OpJNI.new_NativeSpeedDialDataFetcher(bookmark, desired_size), false);
		OpJNI.InitSpeedDialDataFetcher(swigCPtr, this, this);
		OpJNI.NativeSpeedDialDataFetcher_director_connect(this, swigCPtr, false, true);
	}

	protected void initialize() {
		OpJNI.NativeSpeedDialDataFetcher_initialize(swigCPtr, this);
	}

	public static boolean isInProgress(Object bookmark_id) {
		return OpJNI.NativeSpeedDialDataFetcher_isInProgress(bookmark_id);
	}

}
