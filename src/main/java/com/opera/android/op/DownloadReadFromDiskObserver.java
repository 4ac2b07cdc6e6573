/*
 * Abstract callback base with a single Ready() method, passed to
 * DownloadHelper.ReadDownloadsFromDisk. Constructing it allocates an owned C++ counterpart and
 * connects it to this object, so native code can call Ready() on the subclass. If the wrapper
 * becomes unreachable, finalize() frees that owned counterpart.
 */
package com.opera.android.op;

public abstract class DownloadReadFromDiskObserver {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public DownloadReadFromDiskObserver(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(DownloadReadFromDiskObserver obj) {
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
				OpJNI.delete_DownloadReadFromDiskObserver(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Clearing ownership first means the delete() below leaves the C++ object alone and only
	 * resets swigCPtr to 0.
	 */
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.DownloadReadFromDiskObserver_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.DownloadReadFromDiskObserver_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof DownloadReadFromDiskObserver)
			equal = ((DownloadReadFromDiskObserver) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Ownership is true here, so an explicit delete() or finalization calls
	 * delete_DownloadReadFromDiskObserver.
	 */
	public DownloadReadFromDiskObserver() {
		this(OpJNI.new_DownloadReadFromDiskObserver(), true);
		OpJNI.DownloadReadFromDiskObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void Ready();

}
