/*
 * Two static entry points forward notification click and close events to native code. Each passes
 * a boolean, two strings, an int or boolean, and an object unchanged. Instances only wrap an
 * existing pointer and take no part in these calls.
 */
package com.opera.android.op;

public class NotificationDispatcher {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NotificationDispatcher(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NotificationDispatcher obj) {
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
				OpJNI.delete_NotificationDispatcher(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NotificationDispatcher)
			equal = ((NotificationDispatcher) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public static void OnClick(boolean arg0, String arg1, String arg2, int arg3, Object arg4) {
		// Static; the arguments go to native code in the same order.
		OpJNI.NotificationDispatcher_OnClick(arg0, arg1, arg2, arg3, arg4);
	}

	public static void OnClose(boolean arg0, String arg1, String arg2, boolean arg3, Object arg4) {
		// Same order as OnClick, except the fourth argument is a boolean instead of an int.
		OpJNI.NotificationDispatcher_OnClose(arg0, arg1, arg2, arg3, arg4);
	}

}
