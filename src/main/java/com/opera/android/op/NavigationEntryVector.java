/*
 * Wraps a native vector of NavigationEntry objects, with index access, add, clear, size and
 * isEmpty forwarded to OpJNI. It does not implement Iterable, so callers loop from 0 up to size()
 * and call get. Elements come back as wrappers that do not own their native entries.
 */
package com.opera.android.op;

public class NavigationEntryVector {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NavigationEntryVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NavigationEntryVector obj) {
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
				OpJNI.delete_NavigationEntryVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NavigationEntryVector)
			equal = ((NavigationEntryVector) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void add(NavigationEntry arg0) {
		// A null entry is sent as pointer 0 together with the null reference.
		OpJNI.NavigationEntryVector_add(swigCPtr, this, NavigationEntry.getCPtr(arg0), arg0);
	}

	public void clear() {
		OpJNI.NavigationEntryVector_clear(swigCPtr, this);
	}

	public NavigationEntry get(int arg0) {
		long cPtr = OpJNI.NavigationEntryVector_get(swigCPtr, this, arg0);
		// A zero pointer gives null. Otherwise the wrapper has ownership false, so deleting it
		// leaves the vector element alone.
		return (cPtr == 0) ? null : new NavigationEntry(cPtr, false);
	}

	public boolean isEmpty() {
		return OpJNI.NavigationEntryVector_isEmpty(swigCPtr, this);
	}

	public void set(int arg0, NavigationEntry arg1) {
		// The same null-to-zero mapping applies to arg1.
		OpJNI.NavigationEntryVector_set(swigCPtr, this, arg0, NavigationEntry.getCPtr(arg1), arg1);
	}

	public long size() {
		// Returns a long, while get and set take an int index.
		return OpJNI.NavigationEntryVector_size(swigCPtr, this);
	}

}
