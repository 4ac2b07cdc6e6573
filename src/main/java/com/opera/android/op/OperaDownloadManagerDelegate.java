/*
 * Abstract download manager delegate whose native twin calls back into Java; the one method a
 * subclass must supply is OnShowDownloadPathDialog. Ownership can move between Java and native
 * code through swigReleaseOwnership and swigTakeOwnership. swigDirectorDisconnect drops the Java
 * link without freeing anything.
 */
package com.opera.android.op;

public abstract class OperaDownloadManagerDelegate {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public OperaDownloadManagerDelegate(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(OperaDownloadManagerDelegate obj) {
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
				OpJNI.delete_OperaDownloadManagerDelegate(swigCPtr);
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
		OpJNI.OperaDownloadManagerDelegate_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.OperaDownloadManagerDelegate_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OperaDownloadManagerDelegate)
			equal = ((OperaDownloadManagerDelegate) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Creates the native delegate for the given incognito flag without Java ownership. It passes
	 * this wrapper to InitOperaDownloadManagerDelegate, then connects the director so that native
	 * calls reach the override.
	 */
	public OperaDownloadManagerDelegate(boolean incognito) {
		this(OpJNI.new_OperaDownloadManagerDelegate(incognito), false);
		OpJNI.InitOperaDownloadManagerDelegate(swigCPtr, this, this);
		OpJNI.OperaDownloadManagerDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	/**
	 * download is a raw native handle passed as a long, not a wrapper object.
	 */
	public abstract void OnShowDownloadPathDialog(long download, OpCallback callback, String user_path);

}
