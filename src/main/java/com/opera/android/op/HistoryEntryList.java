/*
 * Wraps a native list of HistoryEntry records. Index access, add, clear, size and isEmpty are all
 * forwarded to OpJNI. iterator() copies the elements present at that moment into a Java ArrayList,
 * so iteration sees a snapshot and not the live native list. Every element handed out is a wrapper
 * that does not own its native entry.
 */
package com.opera.android.op;

public class HistoryEntryList implements Iterable<HistoryEntry> {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public HistoryEntryList(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(HistoryEntryList obj) {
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
				OpJNI.delete_HistoryEntryList(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof HistoryEntryList)
			equal = ((HistoryEntryList) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public HistoryEntryList() {
		this(OpJNI.new_HistoryEntryList__SWIG_0(), true);
	}

	/**
	 * capacity goes unchanged to the native constructor, and the new list is owned by this
	 * wrapper.
	 */
	public HistoryEntryList(long capacity) {
		this(OpJNI.new_HistoryEntryList__SWIG_1(capacity), true);
	}

	public void add(HistoryEntry arg0) {
		// getCPtr maps a null entry to pointer 0, and the reference is passed alongside it.
		OpJNI.HistoryEntryList_add(swigCPtr, this, HistoryEntry.getCPtr(arg0), arg0);
	}

	public void clear() {
		OpJNI.HistoryEntryList_clear(swigCPtr, this);
	}

	public HistoryEntry get(int arg0) {
		long cPtr = OpJNI.HistoryEntryList_get(swigCPtr, this, arg0);
		// A zero pointer gives null. Otherwise the wrapper is built with ownership false, so
		// dropping or deleting it never frees the list element.
		return (cPtr == 0) ? null : new HistoryEntry(cPtr, false);
	}

	public boolean isEmpty() {
		return OpJNI.HistoryEntryList_isEmpty(swigCPtr, this);
	}

	public void set(int arg0, HistoryEntry arg1) {
		OpJNI.HistoryEntryList_set(swigCPtr, this, arg0, HistoryEntry.getCPtr(arg1), arg1);
	}

	public long size() {
		// Returns a long, while get and set take an int index.
		return OpJNI.HistoryEntryList_size(swigCPtr, this);
	}

	@Override
	public java.util.Iterator<HistoryEntry> iterator() {
		java.util.List<HistoryEntry> list = new java.util.ArrayList<HistoryEntry>();
		// size() is re-read on each pass; for a list of 3 the loop fetches indices 0, 1 and 2.
		// Removing through the returned iterator changes only the copy.
		for (int i = 0; i < size(); i++)
			list.add(get(i));
		return list.iterator();
	}

}
