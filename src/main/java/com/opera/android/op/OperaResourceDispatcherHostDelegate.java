/*
 * Abstract delegate that native code calls into for two decisions: creating an authentication
 * dialog for a request, and handling a URL with an external protocol. It can be installed with
 * OperaBrowserContext.SetResourceDispatcherHostDelegate. Its native twin is linked to this Java
 * object by a director connection.
 */
package com.opera.android.op;

public abstract class OperaResourceDispatcherHostDelegate {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public OperaResourceDispatcherHostDelegate(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(OperaResourceDispatcherHostDelegate obj) {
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
				OpJNI.delete_OperaResourceDispatcherHostDelegate(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.OperaResourceDispatcherHostDelegate_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.OperaResourceDispatcherHostDelegate_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OperaResourceDispatcherHostDelegate)
			equal = ((OperaResourceDispatcherHostDelegate) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Ownership starts as false, so this wrapper never frees the native delegate unless
	 * swigTakeOwnership is called. The init call receives this wrapper before the director is
	 * connected.
	 */
	public OperaResourceDispatcherHostDelegate() {
		this(OpJNI.new_OperaResourceDispatcherHostDelegate(), false);
		OpJNI.InitOperaResourceDispatcherHostDelegate(swigCPtr, this, this);
		OpJNI.OperaResourceDispatcherHostDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract AuthenticationDialogDelegate CreateAuthenticationDialog(String username, String password, String url, String realm, URLRequest urlrequest);

	public abstract boolean HandleExternalProtocol(String url);

}
