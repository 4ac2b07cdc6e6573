/*
 * A Java object that the native side calls back into: subclasses implement the abstract callbacks,
 * and the no-argument constructor creates the native peer and connects this object to it. Whether
 * Java owns the peer is kept in swigCMemOwn and can be moved either way; delete frees the peer
 * only while this side owns it.
 */
package com.opera.android.op;

public abstract class TurboDelegate {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public TurboDelegate(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(TurboDelegate obj) {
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
				OpJNI.delete_TurboDelegate(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void swigDirectorDisconnect() {
		// Clearing ownership first means delete only drops the address and never frees the native
		// peer.
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.TurboDelegate_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.TurboDelegate_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof TurboDelegate)
			equal = ((TurboDelegate) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public TurboDelegate() {
		// The peer starts unowned by Java (false), so delete just clears the address unless
		// swigTakeOwnership is called first.
		this(OpJNI.new_TurboDelegate(), false);
		OpJNI.InitTurboDelegate(swigCPtr, this, this);
		OpJNI.TurboDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void OnTurboClientId(String client_id);

	public abstract void OnTurboStatistics(long usage, long local_reduction, long server_reduction);

	public abstract void OnTurboSuggestedServer(String suggested);

	public abstract CountryInformation GetCountryInformation();

	public abstract void FetchZeroRatingRules();

	public abstract void SpoofMCCMNC(String mcc, String mnc);

	public abstract String GetPrivateDataKey();

	public abstract StringList GetHelloHeaders(boolean is_incognito);

}
