/*
 * Abstract callback with a native twin: native code invokes Run with an OpArguments object, and a
 * Java subclass supplies the behaviour. Ownership of the native object can move between the two
 * sides through swigReleaseOwnership and swigTakeOwnership, which update both the Java flag and
 * native state.
 */
package com.opera.android.op;

public abstract class OpCallback {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public OpCallback(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(OpCallback obj) {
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
				OpJNI.delete_OpCallback(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Ownership is dropped before delete, so only the address is zeroed and the native object is
	 * left alone.
	 */
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.OpCallback_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.OpCallback_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OpCallback)
			equal = ((OpCallback) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Ownership is true here, so this wrapper frees its native twin unless ownership is released
	 * later. The director connection lets native code call the Run override.
	 */
	public OpCallback() {
		this(OpJNI.new_OpCallback(), true);
		OpJNI.OpCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void Run(OpArguments pArgs);

}
