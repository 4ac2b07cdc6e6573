/*
 * Lets Java register and unregister DownloadManagerObserver instances on a C++ download manager
 * reached by address. No constructor allocates one. Because the destructor is not public, delete()
 * on an owning wrapper throws rather than frees.
 */
package com.opera.android.op;

public class DownloadManager {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public DownloadManager(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(DownloadManager obj) {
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
		if (obj instanceof DownloadManager)
			equal = ((DownloadManager) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Forwards the observer's address (0 for null) together with the observer object.
	 */
	public void AddObserver(DownloadManagerObserver arg0) {
		OpJNI.DownloadManager_AddObserver(swigCPtr, this, DownloadManagerObserver.getCPtr(arg0), arg0);
	}

	public void RemoveObserver(DownloadManagerObserver arg0) {
		OpJNI.DownloadManager_RemoveObserver(swigCPtr, this, DownloadManagerObserver.getCPtr(arg0), arg0);
	}

}
