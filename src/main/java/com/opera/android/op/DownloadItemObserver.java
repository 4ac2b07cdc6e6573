/*
 * Abstract base that Java code extends to receive download-item updates and state changes from
 * C++. The constructor creates an owned C++ counterpart and connects it to this object, so native
 * calls to OnUpdated and OnStateChanged land in the subclass. swigReleaseOwnership and
 * swigTakeOwnership switch which side frees the counterpart.
 */
package com.opera.android.op;

public abstract class DownloadItemObserver {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public DownloadItemObserver(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(DownloadItemObserver obj) {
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
				OpJNI.delete_DownloadItemObserver(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Drops ownership first, so the delete() call only zeroes the address and does not free the
	 * C++ object.
	 */
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.DownloadItemObserver_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.DownloadItemObserver_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof DownloadItemObserver)
			equal = ((DownloadItemObserver) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public DownloadItemObserver() {
		this(OpJNI.new_DownloadItemObserver(), true);
		// Runs after this(...) has stored the address, since the connect call needs both swigCPtr
		// and swigCMemOwn.
		OpJNI.DownloadItemObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void OnUpdated(long download, long delta_flags, long return_bytes);

	public abstract void OnStateChanged(DownloadItem.DownloadState state, boolean is_cancel);

}
