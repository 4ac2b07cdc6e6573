/*
 * Abstract suggestion provider written in Java and reached from native code through a director
 * connection, so native calls end in the Query and Cancel overrides. It keeps its own address
 * while SuggestionProvider gets the upcast one. Its delete frees the native object only while this
 * wrapper owns it.
 */
package com.opera.android.op;

public abstract class OpSuggestionProvider extends SuggestionProvider {
	private transient long swigCPtr;

	public OpSuggestionProvider(long cPtr, boolean cMemoryOwn) {
		super(OpJNI.OpSuggestionProvider_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(OpSuggestionProvider obj) {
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
				OpJNI.delete_OpSuggestionProvider(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.OpSuggestionProvider_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.OpSuggestionProvider_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OpSuggestionProvider)
			equal = ((OpSuggestionProvider) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Starts without ownership, so delete does not free the native object created here unless
	 * swigTakeOwnership is called. InitOpSuggestionProvider receives this wrapper before the
	 * director connection is made.
	 */
	public OpSuggestionProvider() {
		this(OpJNI.new_OpSuggestionProvider(), false);
		OpJNI.InitOpSuggestionProvider(swigCPtr, this, this);
		OpJNI.OpSuggestionProvider_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void Query(String query, boolean is_incognito, OpCallback callback);

	public abstract void Cancel();

}
