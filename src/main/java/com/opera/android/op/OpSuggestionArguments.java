/*
 * Wraps native arguments that carry a suggestion item list, read and replaced through getItems and
 * setItems. Unlike OpHistoryArguments and OpGetFirstVisitTimeArguments, it can be created from
 * Java, and an instance made that way owns its native object.
 */
package com.opera.android.op;

public class OpSuggestionArguments extends OpArguments {
	private transient long swigCPtr;

	public OpSuggestionArguments(long cPtr, boolean cMemoryOwn) {
		super(OpJNI.OpSuggestionArguments_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(OpSuggestionArguments obj) {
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
				OpJNI.delete_OpSuggestionArguments(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OpSuggestionArguments)
			equal = ((OpSuggestionArguments) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Ownership is true, so delete frees the object through delete_OpSuggestionArguments.
	 * OpArguments.delete then only zeroes its address.
	 */
	public OpSuggestionArguments() {
		this(OpJNI.new_OpSuggestionArguments(), true);
	}

	public SuggestionItemList getItems() {
		long cPtr = OpJNI.OpSuggestionArguments_items_get(swigCPtr, this);
		return (cPtr == 0) ? null : new SuggestionItemList(cPtr, false);
	}

	public void setItems(SuggestionItemList arg0) {
		// A null list is passed as address 0. The returned list from getItems never owns its
		// object.
		OpJNI.OpSuggestionArguments_items_set(swigCPtr, this, SuggestionItemList.getCPtr(arg0), arg0);
	}

}
