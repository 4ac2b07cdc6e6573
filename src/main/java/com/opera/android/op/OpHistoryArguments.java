/*
 * Wraps native arguments that carry a list of history entries, read with getEntries. It keeps its
 * own address, gives the base class an upcast one, and frees the native object once, from its own
 * delete.
 */
package com.opera.android.op;

public class OpHistoryArguments extends OpArguments {
	private transient long swigCPtr;

	public OpHistoryArguments(long cPtr, boolean cMemoryOwn) {
		super(OpJNI.OpHistoryArguments_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(OpHistoryArguments obj) {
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
				OpJNI.delete_OpHistoryArguments(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OpHistoryArguments)
			equal = ((OpHistoryArguments) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public HistoryEntryList getEntries() {
		// The list wrapper is built without ownership, and is null when the native address is
		// zero.
		long cPtr = OpJNI.OpHistoryArguments_entries_get(swigCPtr, this);
		return (cPtr == 0) ? null : new HistoryEntryList(cPtr, false);
	}

}
