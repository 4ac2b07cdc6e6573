/*
 * Wraps a native callback for a closed dialog. Run passes it a success flag and the user's input.
 * delete frees the native callback only when this wrapper owns it.
 */
package com.opera.android.op;

public class OperaDialogClosedCallback {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public OperaDialogClosedCallback(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(OperaDialogClosedCallback obj) {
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
				OpJNI.delete_OperaDialogClosedCallback(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OperaDialogClosedCallback)
			equal = ((OperaDialogClosedCallback) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void Run(boolean success, String user_input) {
		OpJNI.OperaDialogClosedCallback_Run(swigCPtr, this, success, user_input);
	}

}
