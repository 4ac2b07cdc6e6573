/*
 * Wraps a native page state that can be encoded to a byte array and rebuilt from one. States made
 * by the default constructor or by PageStateFromEncodedData own their native objects, so their
 * delete or finalizer frees them.
 */
package com.opera.android.op;

public class PageState {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public PageState(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(PageState obj) {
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
				OpJNI.delete_PageState(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof PageState)
			equal = ((PageState) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public PageState() {
		this(OpJNI.new_PageState(), true);
	}

	/**
	 * A null state is passed as address 0, and arg1 goes to the encoder unchanged.
	 */
	public static byte[] EncodePageState(PageState arg0, boolean arg1) {
		return OpJNI.PageState_EncodePageState(PageState.getCPtr(arg0), arg0, arg1);
	}

	/**
	 * Returns null when native decoding gives address 0. Otherwise the caller gets an owning
	 * wrapper.
	 */
	public static PageState PageStateFromEncodedData(byte[] arg0) {
		long cPtr = OpJNI.PageState_PageStateFromEncodedData(arg0);
		return (cPtr == 0) ? null : new PageState(cPtr, true);
	}

}
