/*
 * Wraps a C++ URL object. The String constructor builds and owns a new one, and is_empty, is_valid
 * and spec read it back. The wrapper returned by Favorite.url() is non-owning, so only owning
 * wrappers such as those built here are freed on delete() or finalization.
 */
package com.opera.android.op;

public class GURL {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public GURL(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GURL obj) {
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
				OpJNI.delete_GURL(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof GURL)
			equal = ((GURL) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public GURL(String u) {
		// The new object is owned, so it is freed once the wrapper is deleted or collected.
		this(OpJNI.new_GURL(u), true);
	}

	public boolean is_empty() {
		return OpJNI.GURL_is_empty(swigCPtr, this);
	}

	public boolean is_valid() {
		return OpJNI.GURL_is_valid(swigCPtr, this);
	}

	public String spec() {
		return OpJNI.GURL_spec(swigCPtr, this);
	}

}
