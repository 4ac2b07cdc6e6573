/*
 * Wraps a native bookmark collection. It reports whether loading is done, hands out the root
 * folder as a non-owning wrapper, removes a bookmark, and adds or removes observers. delete never
 * calls a native delete; an owning wrapper throws instead. ChangeReason crosses to native code as
 * its ordinal.
 */
package com.opera.android.op;

public class OldBookmarkCollection {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public OldBookmarkCollection(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(OldBookmarkCollection obj) {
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
				// When the wrapper owns the native object, delete clears the flag and throws
				// UnsupportedOperationException with the pointer still set. A non-owning wrapper
				// just zeroes it.
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OldBookmarkCollection)
			equal = ((OldBookmarkCollection) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void AddObserver(OldBookmarkCollectionObserver arg0) {
		// A null observer is sent as pointer 0 together with the null reference; RemoveObserver
		// does the same.
		OpJNI.OldBookmarkCollection_AddObserver(swigCPtr, this, OldBookmarkCollectionObserver.getCPtr(arg0), arg0);
	}

	public OldBookmarkFolder GetRootFolder() {
		long cPtr = OpJNI.OldBookmarkCollection_GetRootFolder(swigCPtr, this);
		// A zero pointer gives null. Otherwise the folder wrapper has ownership false, so deleting
		// it never frees the native root.
		return (cPtr == 0) ? null : new OldBookmarkFolder(cPtr, false);
	}

	public boolean IsLoaded() {
		return OpJNI.OldBookmarkCollection_IsLoaded(swigCPtr, this);
	}

	public void RemoveBookmark(OldBookmark arg0, int arg1) {
		// arg1 is passed as a plain int, and a null bookmark is sent as pointer 0.
		OpJNI.OldBookmarkCollection_RemoveBookmark(swigCPtr, this, OldBookmark.getCPtr(arg0), arg0, arg1);
	}

	public void RemoveObserver(OldBookmarkCollectionObserver arg0) {
		OpJNI.OldBookmarkCollection_RemoveObserver(swigCPtr, this, OldBookmarkCollectionObserver.getCPtr(arg0), arg0);
	}

	public static enum ChangeReason {
		CHANGE_REASON_OTHER;

		public final int swigValue() {
			// CHANGE_REASON_OTHER is the only constant, so its value is 0.
			return ordinal();
		}

		public static ChangeReason swigToEnum(int swigValue) {
			// Only 0 maps to a constant; any other number throws ArrayIndexOutOfBoundsException.
			return values()[swigValue];
		}
	}
}
