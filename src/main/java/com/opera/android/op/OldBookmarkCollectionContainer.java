/*
 * Wraps a native bookmark collection container, held by its address in swigCPtr. delete asks OpJNI
 * to delete the native object only while swigCMemOwn is set, then zeroes the address so later
 * calls do nothing. finalize sends garbage collection down the same path. GetCollection returns a
 * wrapper that does not own the collection it points to, and returns null when native code gives
 * address 0.
 */
package com.opera.android.op;

public class OldBookmarkCollectionContainer {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public OldBookmarkCollectionContainer(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(OldBookmarkCollectionContainer obj) {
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
				OpJNI.delete_OldBookmarkCollectionContainer(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OldBookmarkCollectionContainer)
			equal = ((OldBookmarkCollectionContainer) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public OldBookmarkCollection GetCollection() {
		long cPtr = OpJNI.OldBookmarkCollectionContainer_GetCollection(swigCPtr, this);
		return (cPtr == 0) ? null : new OldBookmarkCollection(cPtr, false);
	}

}
