/*
 * Java handle to a native list of strings. add, get, set, clear, isEmpty and size each go straight
 * through OpJNI, and nothing is cached in Java, so every read reflects the native list at that
 * moment.
 */
package com.opera.android.op;

public class StringList {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public StringList(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(StringList obj) {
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
				OpJNI.delete_StringList(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof StringList)
			equal = ((StringList) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Both this constructor and the capacity one allocate a new native list owned by this wrapper,
	 * which delete or finalization frees. Wrappers built from a raw pointer free only if told they
	 * own it.
	 */
	public StringList() {
		this(OpJNI.new_StringList__SWIG_0(), true);
	}

	public StringList(long capacity) {
		this(OpJNI.new_StringList__SWIG_1(capacity), true);
	}

	public void add(String arg0) {
		OpJNI.StringList_add(swigCPtr, this, arg0);
	}

	public void clear() {
		OpJNI.StringList_clear(swigCPtr, this);
	}

	public String get(int arg0) {
		return OpJNI.StringList_get(swigCPtr, this, arg0);
	}

	public boolean isEmpty() {
		return OpJNI.StringList_isEmpty(swigCPtr, this);
	}

	public void set(int arg0, String arg1) {
		OpJNI.StringList_set(swigCPtr, this, arg0, arg1);
	}

	public long size() {
		return OpJNI.StringList_size(swigCPtr, this);
	}

}
