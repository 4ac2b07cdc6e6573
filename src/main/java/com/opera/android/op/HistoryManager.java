/*
 * Forwards history operations on a native manager to OpJNI. These are clearing history, forcing an
 * update, asking for a url's first visit time, removing a url, and switching observation on or
 * off. Clear and GetFirstVisitTime return nothing and take an OpCallback instead. SetCallback
 * hands a callback to the native manager.
 */
package com.opera.android.op;

public class HistoryManager {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public HistoryManager(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(HistoryManager obj) {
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
				OpJNI.delete_HistoryManager(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof HistoryManager)
			equal = ((HistoryManager) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Allocates a native manager that this wrapper owns, so delete or finalize frees it.
	 */
	public HistoryManager() {
		this(OpJNI.new_HistoryManager(), true);
	}

	public void Clear(OpCallback callback) {
		OpJNI.HistoryManager_Clear(swigCPtr, this, callback);
	}

	public void ForceUpdate() {
		OpJNI.HistoryManager_ForceUpdate(swigCPtr, this);
	}

	public void GetFirstVisitTime(GURL arg0, OpCallback callback) {
		// A null url is sent as pointer 0 together with the null reference.
		OpJNI.HistoryManager_GetFirstVisitTime(swigCPtr, this, GURL.getCPtr(arg0), arg0, callback);
	}

	public void Observe(boolean observe) {
		OpJNI.HistoryManager_Observe(swigCPtr, this, observe);
	}

	public void Remove(GURL arg0) {
		// Same pointer mapping as GetFirstVisitTime; the call returns nothing.
		OpJNI.HistoryManager_Remove(swigCPtr, this, GURL.getCPtr(arg0), arg0);
	}

	public void SetCallback(OpCallback callback) {
		OpJNI.HistoryManager_SetCallback(swigCPtr, this, callback);
	}

}
