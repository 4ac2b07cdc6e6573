/*
 * Java handle to a native list of PermissionType values, read and written one element at a time
 * through OpJNI with each value sent as its ordinal. It has no allocating constructor, so every
 * instance wraps an existing native pointer. getCollection copies the current elements into a new
 * ArrayList.
 */
package com.opera.android.op;

public class PermissionTypeVector {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public PermissionTypeVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(PermissionTypeVector obj) {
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
				OpJNI.delete_PermissionTypeVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof PermissionTypeVector)
			equal = ((PermissionTypeVector) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void add(PermissionType value) {
		OpJNI.PermissionTypeVector_add(swigCPtr, this, value.swigValue());
	}

	public void clear() {
		OpJNI.PermissionTypeVector_clear(swigCPtr, this);
	}

	public PermissionType get(int arg0) {
		return PermissionType.swigToEnum(OpJNI.PermissionTypeVector_get(swigCPtr, this, arg0));
	}

	public boolean isEmpty() {
		return OpJNI.PermissionTypeVector_isEmpty(swigCPtr, this);
	}

	public void set(int arg0, PermissionType value) {
		OpJNI.PermissionTypeVector_set(swigCPtr, this, arg0, value.swigValue());
	}

	public long size() {
		return OpJNI.PermissionTypeVector_size(swigCPtr, this);
	}

	/**
	 * The copy is a snapshot that does not reflect later changes to the native list, and size is
	 * fetched through OpJNI again on every loop pass. Example: a list holding GEOLOCATION and MIDI
	 * yields the ArrayList [GEOLOCATION, MIDI].
	 */
	public java.util.List<PermissionType> getCollection() {
		java.util.List<PermissionType> list = new java.util.ArrayList<PermissionType>();
		for (int i = 0; i < size(); i++)
			list.add(get(i));
		return list;
	}

}
