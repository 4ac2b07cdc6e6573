/*
 * Groups static lookups of special nodes in a native BookmarkModel: the unsorted node and the user
 * root node. Each passes the model's native address with the model wrapper, wraps the result
 * without ownership, and returns null when native code answers with address 0.
 */
package com.opera.android.op;

public class OperaBookmarkUtils {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public OperaBookmarkUtils(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(OperaBookmarkUtils obj) {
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
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OperaBookmarkUtils)
			equal = ((OperaBookmarkUtils) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * A null model is sent as address 0.
	 */
	public static BookmarkNode GetUnsortedNode(BookmarkModel arg0) {
		long cPtr = OpJNI.OperaBookmarkUtils_GetUnsortedNode(BookmarkModel.getCPtr(arg0), arg0);
		return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
	}

	public static BookmarkNode GetUserRootNode(BookmarkModel arg0) {
		long cPtr = OpJNI.OperaBookmarkUtils_GetUserRootNode(BookmarkModel.getCPtr(arg0), arg0);
		return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
	}

}
