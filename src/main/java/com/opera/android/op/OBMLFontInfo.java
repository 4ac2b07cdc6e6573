/*
 * Wraps a native font info record whose only exposed field is an int size, read and written
 * through OpJNI. No allocating constructor exists, so instances adopt pointers, such as the
 * non-owning ones returned by OBMLFontInfoVector.get.
 */
package com.opera.android.op;

public class OBMLFontInfo {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public OBMLFontInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(OBMLFontInfo obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		// A wrapper built with ownership false only zeroes its pointer here.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_OBMLFontInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OBMLFontInfo)
			equal = ((OBMLFontInfo) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public int getSize() {
		return OpJNI.OBMLFontInfo_size_get(swigCPtr, this);
	}

	public void setSize(int arg0) {
		// The value is written unchanged, with no range check in Java.
		OpJNI.OBMLFontInfo_size_set(swigCPtr, this, arg0);
	}

}
