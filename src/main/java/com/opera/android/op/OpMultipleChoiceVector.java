/*
 * Wraps a native vector of OpMultipleChoiceEntry objects and offers list-style add, get, set,
 * size, isEmpty and clear, each going straight to OpJNI. Entries are sent to native code as
 * address plus wrapper. Entries read back are non-owning wrappers, or null for address 0.
 */
package com.opera.android.op;

public class OpMultipleChoiceVector implements Iterable<OpMultipleChoiceEntry> {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public OpMultipleChoiceVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(OpMultipleChoiceVector obj) {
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
				OpJNI.delete_OpMultipleChoiceVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OpMultipleChoiceVector)
			equal = ((OpMultipleChoiceVector) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void add(OpMultipleChoiceEntry arg0) {
		// A null entry is passed as address 0.
		OpJNI.OpMultipleChoiceVector_add(swigCPtr, this, OpMultipleChoiceEntry.getCPtr(arg0), arg0);
	}

	public void clear() {
		OpJNI.OpMultipleChoiceVector_clear(swigCPtr, this);
	}

	public OpMultipleChoiceEntry get(int arg0) {
		long cPtr = OpJNI.OpMultipleChoiceVector_get(swigCPtr, this, arg0);
		return (cPtr == 0) ? null : new OpMultipleChoiceEntry(cPtr, false);
	}

	public boolean isEmpty() {
		return OpJNI.OpMultipleChoiceVector_isEmpty(swigCPtr, this);
	}

	public void set(int arg0, OpMultipleChoiceEntry arg1) {
		OpJNI.OpMultipleChoiceVector_set(swigCPtr, this, arg0, OpMultipleChoiceEntry.getCPtr(arg1), arg1);
	}

	public long size() {
		return OpJNI.OpMultipleChoiceVector_size(swigCPtr, this);
	}

	@Override
	public java.util.Iterator<OpMultipleChoiceEntry> iterator() {
		java.util.List<OpMultipleChoiceEntry> list = new java.util.ArrayList<OpMultipleChoiceEntry>();
		for (int i = 0; i < size(); i++)
			list.add(get(i));
		return list.iterator();
	}

}
