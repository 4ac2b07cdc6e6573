/*
 * Read-only view of a native result for a first-visit-time query: whether it succeeded, the visit
 * count, and the first visit time. Because it extends OpArguments, it can travel as the argument
 * of OpCallback.Run.
 */
package com.opera.android.op;

public class OpGetFirstVisitTimeArguments extends OpArguments {
	private transient long swigCPtr;

	public OpGetFirstVisitTimeArguments(long cPtr, boolean cMemoryOwn) {
		super(OpJNI.OpGetFirstVisitTimeArguments_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(OpGetFirstVisitTimeArguments obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Deletes the derived native object and clears the shared flag before OpArguments.delete runs,
	 * so that call does not free the object a second time.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_OpGetFirstVisitTimeArguments(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OpGetFirstVisitTimeArguments)
			equal = ((OpGetFirstVisitTimeArguments) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public Time getFirst_visit_time() {
		// A zero address gives null. Otherwise the Time wrapper is built without ownership, so
		// deleting it frees nothing.
		long cPtr = OpJNI.OpGetFirstVisitTimeArguments_first_visit_time_get(swigCPtr, this);
		return (cPtr == 0) ? null : new Time(cPtr, false);
	}

	public boolean getSuccess() {
		return OpJNI.OpGetFirstVisitTimeArguments_success_get(swigCPtr, this);
	}

	public int getVisits_count() {
		return OpJNI.OpGetFirstVisitTimeArguments_visits_count_get(swigCPtr, this);
	}

}
