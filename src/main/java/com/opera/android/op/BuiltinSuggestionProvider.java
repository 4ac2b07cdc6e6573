/*
 * Java handle for the native built-in suggestion provider, a SuggestionProvider subclass that
 * keeps its own address beside the base class's upcast one.
 */
package com.opera.android.op;

public class BuiltinSuggestionProvider extends SuggestionProvider {
	private transient long swigCPtr;

	public BuiltinSuggestionProvider(long cPtr, boolean cMemoryOwn) {
		// The base class receives the address converted by BuiltinSuggestionProvider_SWIGUpcast,
		// while this class keeps the original.
		super(OpJNI.BuiltinSuggestionProvider_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(BuiltinSuggestionProvider obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// The inherited ownership flag is cleared before super.delete runs, so
				// super.delete sees it unset.
				swigCMemOwn = false;
				OpJNI.delete_BuiltinSuggestionProvider(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof BuiltinSuggestionProvider)
			equal = ((BuiltinSuggestionProvider) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public BuiltinSuggestionProvider() {
		this(OpJNI.new_BuiltinSuggestionProvider(), true);
	}

}
