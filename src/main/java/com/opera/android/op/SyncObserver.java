/*
 * Lets Java code receive the native sync-ready call. A subclass implements SyncIsReady, is
 * connected to native code in its constructor, and can then be passed to Sync.AddObserver.
 * swigTakeOwnership and swigReleaseOwnership change the Java flag and the native ownership record
 * together.
 */
package com.opera.android.op;

public abstract class SyncObserver {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public SyncObserver(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(SyncObserver obj) {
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
				OpJNI.delete_SyncObserver(swigCPtr);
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
		OpJNI.SyncObserver_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.SyncObserver_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof SyncObserver)
			equal = ((SyncObserver) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Unlike SettingsManagerDelegate, this wrapper starts as owner, so delete or finalization
	 * frees the native observer unless ownership is released first.
	 */
	public SyncObserver() {
		this(OpJNI.new_SyncObserver(), true);
		OpJNI.SyncObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void SyncIsReady();

}
