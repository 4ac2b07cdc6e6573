/*
 * Wraps a native time object by its address and converts between it and a Java time value; delete
 * frees the native object through OpJNI only when this wrapper owns it.
 */
package com.opera.android.op;

public class Time {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public Time(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(Time obj) {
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
				OpJNI.delete_Time(swigCPtr);
			}
			// Zeroing the address makes later calls, such as finalize after an explicit delete, do
			// nothing.
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof Time)
			equal = ((Time) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public long ToJavaTime() {
		return OpJNI.Time_ToJavaTime(swigCPtr, this);
	}

	public static Time FromJavaTime(long arg0) {
		long cPtr = OpJNI.Time_FromJavaTime(arg0);
		// A zero address gives null; otherwise the new wrapper owns the native object.
		return (cPtr == 0) ? null : new Time(cPtr, true);
	}

}
