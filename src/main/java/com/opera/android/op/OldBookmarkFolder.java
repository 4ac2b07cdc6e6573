/*
 * Wraps a native bookmark folder that is also an OldBookmark. The constructor gives the superclass
 * an upcast address but keeps the folder's own address for folder calls. Children are read by
 * index, from 0 up to GetChildCount.
 */
package com.opera.android.op;

public class OldBookmarkFolder extends OldBookmark {
	private transient long swigCPtr;

	public OldBookmarkFolder(long cPtr, boolean cMemoryOwn) {
		super(OpJNI.OldBookmarkFolder_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(OldBookmarkFolder obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * If the inherited ownership flag is set, this clears it and throws instead of freeing.
	 * Otherwise it zeroes the folder address and lets OldBookmark.delete handle its own address.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OldBookmarkFolder)
			equal = ((OldBookmarkFolder) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public OldBookmark GetChildByIndex(int arg0) {
		return OldBookmark.CreateFromCPtr(OpJNI.OldBookmarkFolder_GetChildByIndex(swigCPtr, this, arg0), false);
	}

	public int GetChildCount() {
		return OpJNI.OldBookmarkFolder_GetChildCount(swigCPtr, this);
	}

}
