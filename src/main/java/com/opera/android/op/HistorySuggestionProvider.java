/*
 * Wraps a native history suggestion provider that derives from SuggestionProvider. This class
 * keeps its own pointer, while the superclass holds the pointer produced by
 * HistorySuggestionProvider_SWIGUpcast. delete frees through the derived native delete and then
 * runs super.delete.
 */
package com.opera.android.op;

public class HistorySuggestionProvider extends SuggestionProvider {
	private transient long swigCPtr;

	public HistorySuggestionProvider(long cPtr, boolean cMemoryOwn) {
		// Each level keeps the pointer for its own native type; equals and hashCode here use the
		// derived one.
		super(OpJNI.HistorySuggestionProvider_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(HistorySuggestionProvider obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			// swigCMemOwn is the inherited field, so clearing it here leaves it false when
			// super.delete runs.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_HistorySuggestionProvider(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof HistorySuggestionProvider)
			equal = ((HistorySuggestionProvider) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public HistorySuggestionProvider(boolean ignore_cached) {
		// ignore_cached goes to the native constructor, and the result is owned by this wrapper.
		this(OpJNI.new_HistorySuggestionProvider(ignore_cached), true);
	}

}
