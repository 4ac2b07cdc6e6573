/*
 * Java view of a native suggestion record with relevance, title, url and type fields. Every getter
 * and setter reads or writes the native field through OpJNI, so no values are stored in Java.
 * Relevance has a getter but no setter, so it is fixed once the item is built.
 */
package com.opera.android.op;

public class SuggestionItem {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public SuggestionItem(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(SuggestionItem obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Clearing the flag before the native call, and zeroing swigCPtr after it, keep a repeated
	 * delete from freeing the object twice.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_SuggestionItem(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof SuggestionItem)
			equal = ((SuggestionItem) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public SuggestionItem() {
		this(OpJNI.new_SuggestionItem__SWIG_0(), true);
	}

	/**
	 * The item created here is owned by this wrapper and freed by delete, as with the empty record
	 * from the default constructor.
	 */
	public SuggestionItem(int jrelevance, String jtitle, String jurl, String jtype) {
		this(OpJNI.new_SuggestionItem__SWIG_1(jrelevance, jtype, jtitle, jurl), true);
	}

	public int getRelevance() {
		return OpJNI.SuggestionItem_relevance_get(swigCPtr, this);
	}

	public String getTitle() {
		return OpJNI.SuggestionItem_title_get(swigCPtr, this);
	}

	public void setTitle(String arg0) {
		OpJNI.SuggestionItem_title_set(swigCPtr, this, arg0);
	}

	public String getType() {
		return OpJNI.SuggestionItem_type_get(swigCPtr, this);
	}

	public void setType(String arg0) {
		OpJNI.SuggestionItem_type_set(swigCPtr, this, arg0);
	}

	public String getUrl() {
		return OpJNI.SuggestionItem_url_get(swigCPtr, this);
	}

	public void setUrl(String arg0) {
		OpJNI.SuggestionItem_url_set(swigCPtr, this, arg0);
	}

}
