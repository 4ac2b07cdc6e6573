/*
 * Java handle for a native authentication dialog, held as the address swigCPtr, with swigCMemOwn
 * recording whether this wrapper frees the native object. Accept, Cancel and SetDelegate forward
 * to native calls.
 */
package com.opera.android.op;

public class AuthenticationDialog {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public AuthenticationDialog(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(AuthenticationDialog obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Frees the native object at most once, and only if it is owned; clearing the address turns
	 * later calls, the finalizer's included, into no-ops.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_AuthenticationDialog(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof AuthenticationDialog)
			equal = ((AuthenticationDialog) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		// Truncates the address to an int, while equals still compares the full value.
		return (int) swigCPtr;
	}

	public AuthenticationDialog() {
		this(OpJNI.new_AuthenticationDialog(), true);
	}

	public void Accept(String arg0, String arg1, boolean arg2) {
		OpJNI.AuthenticationDialog_Accept(swigCPtr, this, arg0, arg1, arg2);
	}

	public void Cancel() {
		OpJNI.AuthenticationDialog_Cancel(swigCPtr, this);
	}

	public void SetDelegate(AuthenticationDialogDelegate arg0) {
		OpJNI.AuthenticationDialog_SetDelegate(swigCPtr, this, AuthenticationDialogDelegate.getCPtr(arg0), arg0);
	}

}
