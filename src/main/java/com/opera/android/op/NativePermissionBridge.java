/*
 * Permission bridge whose abstract methods a Java subclass implements. Through it, native code can
 * read, request, cancel and reset permissions and subscribe to or unsubscribe from status changes.
 * The no-argument constructor creates an owned native bridge and director-connects it with that
 * ownership.
 */
package com.opera.android.op;

public abstract class NativePermissionBridge {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NativePermissionBridge(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativePermissionBridge obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Frees the native bridge only while owned, then zeroes the address so later calls and
	 * finalize skip it.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_NativePermissionBridge(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	/**
	 * Clears the Java flag and tells the native side, so neither delete nor finalize frees the
	 * bridge afterwards.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.NativePermissionBridge_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.NativePermissionBridge_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		// Two wrappers over the same address are equal, including two already-deleted ones, whose
		// addresses are both 0.
		if (obj instanceof NativePermissionBridge)
			equal = ((NativePermissionBridge) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public abstract PermissionStatus GetPermissionStatus(PermissionType permission, String origin);

	public abstract int SubscribePermissionStatusChange(PermissionType permission, String origin, PermissionCallback callback);

	public abstract void UnsubscribePermissionStatusChange(int subscription_id);

	public abstract int RequestPermissions(Object mainActivity, PermissionTypeVector permissions, String callbackId, String origin, PermissionCallback callback);

	public abstract void CancelPermissionRequest(int request_id);

	public abstract void ResetPermission(PermissionType permission, String origin);

	public NativePermissionBridge() {
		this(OpJNI.new_NativePermissionBridge(), true);
		OpJNI.NativePermissionBridge_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

}
