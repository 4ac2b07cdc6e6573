/*
 * Exposes one static entry that hands a DownloadManager and a DownloadReadFromDiskObserver to the
 * C++ side for reading stored downloads. Its C++ destructor is not public, so an owning wrapper
 * cannot be freed from Java.
 */
package com.opera.android.op;

public class DownloadHelper {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public DownloadHelper(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(DownloadHelper obj) {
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
				// Ownership is cleared before the throw, so a repeated delete() skips this branch
				// and only zeroes the address.
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof DownloadHelper)
			equal = ((DownloadHelper) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public static void ReadDownloadsFromDisk(DownloadManager arg0, DownloadReadFromDiskObserver observer) {
		// Each argument is passed both as its address (0 when null) and as the Java object.
		OpJNI.DownloadHelper_ReadDownloadsFromDisk(DownloadManager.getCPtr(arg0), arg0, DownloadReadFromDiskObserver.getCPtr(observer), observer);
	}

}
