/*
 * Wraps a native callback object held in swigCPtr. Run passes a vector of permission statuses to
 * it through OpJNI, and delete frees the native object only when this wrapper owns it.
 */
package com.opera.android.op;

public class PermissionCallback {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public PermissionCallback(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(PermissionCallback obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Zeroing swigCPtr after the free turns any later call into a no-op, including the call from
	 * finalize.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_PermissionCallback(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof PermissionCallback)
			equal = ((PermissionCallback) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void Run(PermissionStatusVector arg0) {
		OpJNI.PermissionCallback_Run(swigCPtr, this, PermissionStatusVector.getCPtr(arg0), arg0);
	}

}
