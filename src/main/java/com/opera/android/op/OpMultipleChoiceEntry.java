/*
 * Wraps a native entry with two string fields, id and text, each read and written directly through
 * OpJNI getters and setters. Entries from OpMultipleChoiceVector.get do not own their native
 * object. An owning entry is freed by delete, which acts at most once because it zeroes swigCPtr.
 */
package com.opera.android.op;

public class OpMultipleChoiceEntry {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public OpMultipleChoiceEntry(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(OpMultipleChoiceEntry obj) {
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
				OpJNI.delete_OpMultipleChoiceEntry(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OpMultipleChoiceEntry)
			equal = ((OpMultipleChoiceEntry) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public String getId() {
		return OpJNI.OpMultipleChoiceEntry_id_get(swigCPtr, this);
	}

	public void setId(String arg0) {
		OpJNI.OpMultipleChoiceEntry_id_set(swigCPtr, this, arg0);
	}

	public String getText() {
		return OpJNI.OpMultipleChoiceEntry_text_get(swigCPtr, this);
	}

	public void setText(String arg0) {
		OpJNI.OpMultipleChoiceEntry_text_set(swigCPtr, this, arg0);
	}

}
