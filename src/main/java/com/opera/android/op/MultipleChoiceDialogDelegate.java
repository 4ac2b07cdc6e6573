/*
 * Lets Java answer a native multiple-choice dialog. values() returns the available options as a
 * non-owning OpMultipleChoiceVector, and Selected or Cancel reports the answer back through OpJNI.
 * No constructor allocates a delegate, so each instance wraps a pointer it was given.
 * NativeChromiumTabDelegate.RequestMultipleChoiceDialog receives objects of this type.
 */
package com.opera.android.op;

public class MultipleChoiceDialogDelegate {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public MultipleChoiceDialogDelegate(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(MultipleChoiceDialogDelegate obj) {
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
				OpJNI.delete_MultipleChoiceDialogDelegate(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof MultipleChoiceDialogDelegate)
			equal = ((MultipleChoiceDialogDelegate) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void Cancel() {
		// Forwards the cancellation with no argument and returns nothing.
		OpJNI.MultipleChoiceDialogDelegate_Cancel(swigCPtr, this);
	}

	public void Selected(String arg0) {
		// The choice is sent as a string, unchanged.
		OpJNI.MultipleChoiceDialogDelegate_Selected(swigCPtr, this, arg0);
	}

	public OpMultipleChoiceVector values() {
		long cPtr = OpJNI.MultipleChoiceDialogDelegate_values(swigCPtr, this);
		// A zero pointer gives null. Otherwise the vector is built with ownership false, so
		// deleting it never frees the native values.
		return (cPtr == 0) ? null : new OpMultipleChoiceVector(cPtr, false);
	}

}
