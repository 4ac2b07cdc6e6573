/*
 * Wraps a native bookmark site, a kind of OldBookmark whose one extra query is its URL string,
 * read through OpJNI. The superclass receives an upcast address while the site address stays here.
 * delete zeroes that address and then defers to OldBookmark, but throws instead when the inherited
 * ownership flag is set.
 */
package com.opera.android.op;

public class OldBookmarkSite extends OldBookmark {
	private transient long swigCPtr;

	public OldBookmarkSite(long cPtr, boolean cMemoryOwn) {
		super(OpJNI.OldBookmarkSite_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(OldBookmarkSite obj) {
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
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OldBookmarkSite)
			equal = ((OldBookmarkSite) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public String url() {
		return OpJNI.OldBookmarkSite_url(swigCPtr, this);
	}

}
