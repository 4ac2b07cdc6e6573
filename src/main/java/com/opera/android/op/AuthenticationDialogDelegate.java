/*
 * Abstract delegate whose native counterpart calls the Java overrides of OnShow, OnCancelled and
 * SetOwner once the constructor has connected the two. swigReleaseOwnership and swigTakeOwnership
 * move ownership of the native object between the two sides.
 */
package com.opera.android.op;

public abstract class AuthenticationDialogDelegate {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public AuthenticationDialogDelegate(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(AuthenticationDialogDelegate obj) {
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
				OpJNI.delete_AuthenticationDialogDelegate(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void swigDirectorDisconnect() {
		// Ownership is dropped first, so the following delete only clears the address and leaves
		// the native object alive.
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		// The flag changes on both sides, so after this call neither finalize nor delete frees the
		// native object.
		OpJNI.AuthenticationDialogDelegate_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.AuthenticationDialogDelegate_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof AuthenticationDialogDelegate)
			equal = ((AuthenticationDialogDelegate) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public AuthenticationDialogDelegate(URLRequest url_request, Object jauth_info) {
		// A null url_request passes address 0. This wrapper owns the new native object, and the
		// connect call after it needs the address that this call sets.
		this(OpJNI.new_AuthenticationDialogDelegate(URLRequest.getCPtr(url_request), url_request, jauth_info), true);
		OpJNI.AuthenticationDialogDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void OnShow();

	public abstract void OnCancelled();

	public abstract void SetOwner(Object owner);

}
