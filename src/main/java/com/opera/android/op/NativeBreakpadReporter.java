/*
 * Abstract Java peer for a native reporter whose single override is UploadDumps. The no-argument
 * constructor creates a native object that this wrapper owns, then connects the director so native
 * code can reach that override. SetCrashDumpsDir is a static call that passes a directory string
 * straight to native code.
 */
package com.opera.android.op;

public abstract class NativeBreakpadReporter {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NativeBreakpadReporter(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativeBreakpadReporter obj) {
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
				OpJNI.delete_NativeBreakpadReporter(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void swigDirectorDisconnect() {
		// Ownership is cleared first, so delete only zeroes the pointer and never frees the native
		// object.
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		// Updates the local flag and the native side together; after this, delete leaves the
		// native object alone.
		OpJNI.NativeBreakpadReporter_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		// After this, delete and finalize free the native object.
		OpJNI.NativeBreakpadReporter_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NativeBreakpadReporter)
			equal = ((NativeBreakpadReporter) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public NativeBreakpadReporter() {
		// Unlike the pointer constructor, this constructor owns the native object, so delete frees
		// it unless ownership is released first.
		this(OpJNI.new_NativeBreakpadReporter(), true);
		// Connection happens after swigCPtr is set, passing ownership true.
		OpJNI.NativeBreakpadReporter_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void UploadDumps();

	public static void SetCrashDumpsDir(String arg0) {
		// Static; it needs no instance, and the string is passed unchanged.
		OpJNI.NativeBreakpadReporter_SetCrashDumpsDir(arg0);
	}

}
