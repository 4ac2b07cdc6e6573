/*
 * Wraps a native bookmark node and exposes its title and its parent folder. CreateFromCPtr builds
 * an OldBookmarkFolder or an OldBookmarkSite depending on what native code reports for the
 * pointer. delete never calls a native delete.
 */
package com.opera.android.op;

public class OldBookmark {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public OldBookmark(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(OldBookmark obj) {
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
				// If the wrapper owns the native object, delete clears the flag and throws,
				// leaving swigCPtr set. A second call then only zeroes the pointer, because the
				// flag is already false.
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OldBookmark)
			equal = ((OldBookmark) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public OldBookmarkFolder parent() {
		long cPtr = OpJNI.OldBookmark_parent(swigCPtr, this);
		// A zero pointer gives null. Otherwise the folder wrapper has ownership false.
		return (cPtr == 0) ? null : new OldBookmarkFolder(cPtr, false);
	}

	public String title() {
		return OpJNI.OldBookmark_title(swigCPtr, this);
	}

	public static OldBookmark CreateFromCPtr(long cPtr, boolean cMemoryOwn) {
		// Zero returns null before native code is asked, so OldBookmark_CPtrIsFolder never
		// receives 0.
		if (cPtr == 0) return null;
		// The chosen subclass receives the same pointer and ownership flag that were passed in.
		return OpJNI.OldBookmark_CPtrIsFolder(cPtr) ? new OldBookmarkFolder(cPtr, cMemoryOwn) : new OldBookmarkSite(cPtr, cMemoryOwn);
	}

}
