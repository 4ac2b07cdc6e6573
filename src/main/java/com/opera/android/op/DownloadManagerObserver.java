/*
 * Abstract callback base for new downloads. Subclasses implement OnDownloadCreated, which receives
 * the item, its remote URL, its state, a flag and an integer category. The constructor allocates
 * an owned C++ counterpart and connects it to this Java object. finalize() or delete() then frees
 * it, unless swigReleaseOwnership() has handed ownership to the native side.
 */
package com.opera.android.op;

public abstract class DownloadManagerObserver {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public DownloadManagerObserver(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(DownloadManagerObserver obj) {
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
				OpJNI.delete_DownloadManagerObserver(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	/**
	 * Clears the Java-side flag and reports the change to the native side, so a later delete()
	 * only zeroes the address. swigTakeOwnership reverses both steps.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.DownloadManagerObserver_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.DownloadManagerObserver_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof DownloadManagerObserver)
			equal = ((DownloadManagerObserver) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public DownloadManagerObserver() {
		this(OpJNI.new_DownloadManagerObserver(), true);
		OpJNI.DownloadManagerObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void OnDownloadCreated(DownloadItem downloadItem, String remoteUrl, DownloadItem.DownloadState state, boolean viaDownloadAttribute, int category);

}
