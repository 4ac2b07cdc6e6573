/*
 * Exposes a native permission-dialog delegate to Java. Allow, Cancel and Disallow each forward the
 * stored handle to OpJNI, so after delete they pass a zero handle.
 */
package com.opera.android.op;

public class PermissionDialogDelegate {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public PermissionDialogDelegate(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(PermissionDialogDelegate obj) {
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
				OpJNI.delete_PermissionDialogDelegate(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Equality rests only on the native address, so two wrappers around the same native object
	 * compare equal. hashCode keeps only the low 32 bits of that address.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof PermissionDialogDelegate)
			equal = ((PermissionDialogDelegate) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void Allow() {
		OpJNI.PermissionDialogDelegate_Allow(swigCPtr, this);
	}

	public void Cancel() {
		OpJNI.PermissionDialogDelegate_Cancel(swigCPtr, this);
	}

	public void Disallow() {
		OpJNI.PermissionDialogDelegate_Disallow(swigCPtr, this);
	}

}
