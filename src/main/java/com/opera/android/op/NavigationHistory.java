/*
 * Holds a native navigation history made of an entry vector and a current index. AppendNewEntry
 * adds an entry and returns a non-owning wrapper for it. entries() exposes the native vector
 * itself. current_entry and set_current_entry read and write the index.
 */
package com.opera.android.op;

public class NavigationHistory {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NavigationHistory(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NavigationHistory obj) {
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
				OpJNI.delete_NavigationHistory(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NavigationHistory)
			equal = ((NavigationHistory) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public NavigationHistory() {
		// The new native history is owned by this wrapper.
		this(OpJNI.new_NavigationHistory(), true);
	}

	public NavigationEntry AppendNewEntry() {
		long cPtr = OpJNI.NavigationHistory_AppendNewEntry(swigCPtr, this);
		// A zero pointer gives null. Otherwise the entry wrapper does not own its native entry.
		return (cPtr == 0) ? null : new NavigationEntry(cPtr, false);
	}

	public int current_entry() {
		return OpJNI.NavigationHistory_current_entry(swigCPtr, this);
	}

	public NavigationEntryVector entries() {
		long cPtr = OpJNI.NavigationHistory_entries(swigCPtr, this);
		// The returned vector wrapper has ownership false, so deleting it never calls the native
		// delete on this history's vector.
		return (cPtr == 0) ? null : new NavigationEntryVector(cPtr, false);
	}

	public void set_current_entry(int arg0) {
		// The index is passed unchanged; no range check happens in Java.
		OpJNI.NavigationHistory_set_current_entry(swigCPtr, this, arg0);
	}

}
