/*
 * Wraps a native vector of OBMLFontInfo records, with index access, add, clear, size and isEmpty
 * forwarded to OpJNI. It is not Iterable, so callers loop from 0 up to size() and call get. No
 * allocating constructor exists, so each instance adopts a pointer with the ownership it is given.
 */
package com.opera.android.op;

public class OBMLFontInfoVector {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public OBMLFontInfoVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(OBMLFontInfoVector obj) {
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
				OpJNI.delete_OBMLFontInfoVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OBMLFontInfoVector)
			equal = ((OBMLFontInfoVector) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void add(OBMLFontInfo arg0) {
		// A null element is sent as pointer 0 together with the null reference.
		OpJNI.OBMLFontInfoVector_add(swigCPtr, this, OBMLFontInfo.getCPtr(arg0), arg0);
	}

	public void clear() {
		OpJNI.OBMLFontInfoVector_clear(swigCPtr, this);
	}

	public OBMLFontInfo get(int arg0) {
		long cPtr = OpJNI.OBMLFontInfoVector_get(swigCPtr, this, arg0);
		// A zero pointer gives null. Otherwise the wrapper has ownership false, so deleting it
		// never frees the native element.
		return (cPtr == 0) ? null : new OBMLFontInfo(cPtr, false);
	}

	public boolean isEmpty() {
		return OpJNI.OBMLFontInfoVector_isEmpty(swigCPtr, this);
	}

	public void set(int arg0, OBMLFontInfo arg1) {
		// The same null-to-zero mapping applies to arg1.
		OpJNI.OBMLFontInfoVector_set(swigCPtr, this, arg0, OBMLFontInfo.getCPtr(arg1), arg1);
	}

	public long size() {
		// Returns a long, while get and set take an int index.
		return OpJNI.OBMLFontInfoVector_size(swigCPtr, this);
	}

}
