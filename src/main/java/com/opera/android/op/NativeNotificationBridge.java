/*
 * Bridge through which native code asks the Java subclass to show and close notifications,
 * including persistent ones, and to run DispatchDone. The no-argument constructor creates a native
 * bridge owned by this wrapper and connects it as a director with that ownership.
 * swigReleaseOwnership and swigTakeOwnership change the flag on both sides, which decides whether
 * delete frees the native object.
 */
package com.opera.android.op;

public abstract class NativeNotificationBridge {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NativeNotificationBridge(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativeNotificationBridge obj) {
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
				OpJNI.delete_NativeNotificationBridge(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	/**
	 * After this call, delete and finalize will no longer free the native bridge.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.NativeNotificationBridge_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.NativeNotificationBridge_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NativeNotificationBridge)
			equal = ((NativeNotificationBridge) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		// Only the low 32 bits of the address count, so distinct addresses can share a hash;
		// equals still compares the full value.
		return (int) swigCPtr;
	}

	public abstract void DisplayNotification(String id, boolean is_persistent, String title, String body, String icon, Object icon_bitmap, long timestamp, boolean has_image, int[] vibration_pattern, Object[] actions_icons, boolean silent, String origin, DesktopNotificationDelegate delegate);

	public abstract void CloseNotification(String id);

	public abstract void ClosePersistentNotification(String id);

	public abstract void DispatchDone(Object callback);

	public NativeNotificationBridge() {
		this(OpJNI.new_NativeNotificationBridge(), true);
		OpJNI.NativeNotificationBridge_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

}
