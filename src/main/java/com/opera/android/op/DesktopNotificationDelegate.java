/*
 * Forwards notification click and close events to a C++ delegate object. There is no allocating
 * constructor, so instances wrap an existing address through the (long, boolean) constructor. An
 * owned instance is freed by delete() or on finalization.
 */
package com.opera.android.op;

public class DesktopNotificationDelegate {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public DesktopNotificationDelegate(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Returns 0 for null, so a null wrapper reaches native calls as a zero address.
	 */
	public static long getCPtr(DesktopNotificationDelegate obj) {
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
				OpJNI.delete_DesktopNotificationDelegate(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof DesktopNotificationDelegate)
			equal = ((DesktopNotificationDelegate) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void NotificationClick() {
		OpJNI.DesktopNotificationDelegate_NotificationClick(swigCPtr, this);
	}

	public void NotificationClosed() {
		OpJNI.DesktopNotificationDelegate_NotificationClosed(swigCPtr, this);
	}

}
