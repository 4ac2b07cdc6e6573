/*
 * Static switch for a native tester mode: Enabled reads the flag and SetEnabled writes it through
 * OpJNI, so no instance is needed. There is no allocating constructor, so an instance only wraps a
 * native object adopted by pointer.
 */
package com.opera.android.op;

public class TesterMode {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public TesterMode(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(TesterMode obj) {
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
				OpJNI.delete_TesterMode(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof TesterMode)
			equal = ((TesterMode) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public static boolean Enabled() {
		return OpJNI.TesterMode_Enabled();
	}

	public static void SetEnabled(boolean enable) {
		OpJNI.TesterMode_SetEnabled(enable);
	}

}
