/*
 * Opaque handle to a native suggestion provider, such as the one
 * Sync.GetBookmarkSuggestionProvider returns, with no operations beyond identity. Its native
 * destructor is not public, so delete throws UnsupportedOperationException for an owning wrapper
 * and otherwise only clears the handle.
 */
package com.opera.android.op;

public class SuggestionProvider {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public SuggestionProvider(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(SuggestionProvider obj) {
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
		if (obj instanceof SuggestionProvider)
			equal = ((SuggestionProvider) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

}
