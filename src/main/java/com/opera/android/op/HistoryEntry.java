/*
 * Wraps one native history record held at swigCPtr, and reads and writes its id, title, url and
 * visit time through OpJNI. The no-argument constructor allocates a native record and owns it. The
 * pointer constructor adopts an existing record with whatever ownership it is given. delete frees
 * the native record only when this wrapper owns it, and then zeroes the pointer.
 */
package com.opera.android.op;

public class HistoryEntry {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public HistoryEntry(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * A null wrapper maps to pointer 0, so setUrl(null) and similar calls hand OpJNI a zero
	 * pointer together with the null reference.
	 */
	public static long getCPtr(HistoryEntry obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			// The flag is cleared before the native delete, and the pointer is zeroed afterwards,
			// so a later delete or finalize does nothing more.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_HistoryEntry(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		// Two wrappers around the same native record are equal. Wrappers that have been deleted
		// all hold pointer 0, so they also compare equal to one another.
		if (obj instanceof HistoryEntry)
			equal = ((HistoryEntry) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		// Keeps only the low 32 bits of the pointer; for example, 4294967312 hashes to 16.
		return (int) swigCPtr;
	}

	public HistoryEntry() {
		this(OpJNI.new_HistoryEntry(), true);
	}

	public long getId() {
		return OpJNI.HistoryEntry_id_get(swigCPtr, this);
	}

	public void setId(long arg0) {
		OpJNI.HistoryEntry_id_set(swigCPtr, this, arg0);
	}

	public String getTitle() {
		return OpJNI.HistoryEntry_title_get(swigCPtr, this);
	}

	public void setTitle(String arg0) {
		OpJNI.HistoryEntry_title_set(swigCPtr, this, arg0);
	}

	public GURL getUrl() {
		long cPtr = OpJNI.HistoryEntry_url_get(swigCPtr, this);
		// A zero pointer gives null. Otherwise the GURL is built with ownership false, so deleting
		// it never frees the native url.
		return (cPtr == 0) ? null : new GURL(cPtr, false);
	}

	public void setUrl(GURL arg0) {
		OpJNI.HistoryEntry_url_set(swigCPtr, this, GURL.getCPtr(arg0), arg0);
	}

	public Time getVisitTime() {
		long cPtr = OpJNI.HistoryEntry_visitTime_get(swigCPtr, this);
		// Same rule as getUrl: null for a zero pointer, otherwise a Time wrapper that does not own
		// its native value.
		return (cPtr == 0) ? null : new Time(cPtr, false);
	}

	public void setVisitTime(Time arg0) {
		OpJNI.HistoryEntry_visitTime_set(swigCPtr, this, Time.getCPtr(arg0), arg0);
	}

}
