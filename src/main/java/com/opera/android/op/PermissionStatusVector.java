/*
 * Java handle to a native growable list of PermissionStatus values. Each element crosses OpJNI as
 * its ordinal, so get and set convert with swigValue and swigToEnum. The no-argument and capacity
 * constructors allocate a list that this wrapper owns and frees in delete. The (cPtr, cMemoryOwn)
 * constructor adopts an existing list instead.
 */
package com.opera.android.op;

public class PermissionStatusVector {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public PermissionStatusVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(PermissionStatusVector obj) {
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
				OpJNI.delete_PermissionStatusVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof PermissionStatusVector)
			equal = ((PermissionStatusVector) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public PermissionStatusVector() {
		this(OpJNI.new_PermissionStatusVector__SWIG_0(), true);
	}

	public PermissionStatusVector(long capacity) {
		this(OpJNI.new_PermissionStatusVector__SWIG_1(capacity), true);
	}

	public void add(PermissionStatus value) {
		// A null value throws NullPointerException here, before anything reaches native code.
		OpJNI.PermissionStatusVector_add(swigCPtr, this, value.swigValue());
	}

	public void clear() {
		OpJNI.PermissionStatusVector_clear(swigCPtr, this);
	}

	public PermissionStatus get(int arg0) {
		// An integer from native code outside 0..2 makes swigToEnum throw
		// ArrayIndexOutOfBoundsException.
		return PermissionStatus.swigToEnum(OpJNI.PermissionStatusVector_get(swigCPtr, this, arg0));
	}

	public boolean isEmpty() {
		return OpJNI.PermissionStatusVector_isEmpty(swigCPtr, this);
	}

	public void set(int arg0, PermissionStatus value) {
		OpJNI.PermissionStatusVector_set(swigCPtr, this, arg0, value.swigValue());
	}

	public long size() {
		return OpJNI.PermissionStatusVector_size(swigCPtr, this);
	}

}
