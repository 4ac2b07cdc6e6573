/*
 * Java handle to a native list of SuggestionItem objects that a for-each loop can walk. add and
 * set send OpJNI both the item's native pointer and its Java wrapper, and get wraps the returned
 * element pointer.
 */
package com.opera.android.op;

public class SuggestionItemList implements Iterable<SuggestionItem> {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public SuggestionItemList(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(SuggestionItemList obj) {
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
				OpJNI.delete_SuggestionItemList(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof SuggestionItemList)
			equal = ((SuggestionItemList) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public SuggestionItemList() {
		this(OpJNI.new_SuggestionItemList__SWIG_0(), true);
	}

	public SuggestionItemList(long capacity) {
		this(OpJNI.new_SuggestionItemList__SWIG_1(capacity), true);
	}

	public void add(SuggestionItem arg0) {
		OpJNI.SuggestionItemList_add(swigCPtr, this, SuggestionItem.getCPtr(arg0), arg0);
	}

	public void clear() {
		OpJNI.SuggestionItemList_clear(swigCPtr, this);
	}

	/**
	 * The returned wrapper does not own its element, so deleting or finalizing it leaves the list
	 * intact. A zero pointer from native code becomes null.
	 */
	public SuggestionItem get(int arg0) {
		long cPtr = OpJNI.SuggestionItemList_get(swigCPtr, this, arg0);
		return (cPtr == 0) ? null : new SuggestionItem(cPtr, false);
	}

	public boolean isEmpty() {
		return OpJNI.SuggestionItemList_isEmpty(swigCPtr, this);
	}

	public void set(int arg0, SuggestionItem arg1) {
		OpJNI.SuggestionItemList_set(swigCPtr, this, arg0, SuggestionItem.getCPtr(arg1), arg1);
	}

	public long size() {
		return OpJNI.SuggestionItemList_size(swigCPtr, this);
	}

	/**
	 * Builds the iterator over a fresh ArrayList holding one non-owning wrapper per element.
	 * Removing through the iterator touches only that copy, and later changes to the native list
	 * are not seen.
	 */
	@Override
	public java.util.Iterator<SuggestionItem> iterator() {
		java.util.List<SuggestionItem> list = new java.util.ArrayList<SuggestionItem>();
		for (int i = 0; i < size(); i++)
			list.add(get(i));
		return list.iterator();
	}

}
