/*
 * Wraps a native suggestion manager. AddProvider registers a provider under a string. Query
 * forwards the text, a boolean flag and an OpCallback to native code, and Cancel is forwarded
 * unchanged. delete frees the manager only while this wrapper owns it.
 */
package com.opera.android.op;

public class OpSuggestionManager {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public OpSuggestionManager(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(OpSuggestionManager obj) {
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
				OpJNI.delete_OpSuggestionManager(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OpSuggestionManager)
			equal = ((OpSuggestionManager) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void AddProvider(SuggestionProvider arg0, String arg1) {
		// The provider is sent as its native address plus the wrapper, and a null provider becomes
		// address 0.
		OpJNI.OpSuggestionManager_AddProvider(swigCPtr, this, SuggestionProvider.getCPtr(arg0), arg0, arg1);
	}

	public void Cancel() {
		OpJNI.OpSuggestionManager_Cancel(swigCPtr, this);
	}

	public void Query(String arg0, boolean arg1, OpCallback callback) {
		// The callback object itself is passed, not its address.
		OpJNI.OpSuggestionManager_Query(swigCPtr, this, arg0, arg1, callback);
	}

}
