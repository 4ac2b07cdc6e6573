/*
 * Provides a static entry point that asks native code for a suggestion manager. It wraps the
 * result without ownership, or returns null for a zero pointer. The factory wrapper cannot free a
 * native object: delete throws UnsupportedOperationException if ownership was claimed.
 */
package com.opera.android.op;

public class SuggestionManagerFactory {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public SuggestionManagerFactory(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(SuggestionManagerFactory obj) {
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
		if (obj instanceof SuggestionManagerFactory)
			equal = ((SuggestionManagerFactory) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Callers get a non-owning OpSuggestionManager, so dropping it never frees the native manager.
	 */
	public static OpSuggestionManager CreateSuggestionManager() {
		long cPtr = OpJNI.SuggestionManagerFactory_CreateSuggestionManager();
		return (cPtr == 0) ? null : new OpSuggestionManager(cPtr, false);
	}

}
