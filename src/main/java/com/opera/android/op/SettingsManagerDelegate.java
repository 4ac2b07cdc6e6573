/*
 * Lets Java code serve as the native settings source. Subclasses implement the Get methods for
 * JavaScript, user agent, popups, cookies, zoom, compression, ad blocking and turbo values, and
 * the no-argument constructor connects the object through OpJNI so native code can call them.
 * swigReleaseOwnership and swigTakeOwnership change the Java flag and the native ownership record
 * together. swigDirectorDisconnect drops ownership before delete, so it only clears the handle.
 */
package com.opera.android.op;

public abstract class SettingsManagerDelegate {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public SettingsManagerDelegate(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(SettingsManagerDelegate obj) {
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
				OpJNI.delete_SettingsManagerDelegate(swigCPtr);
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
		OpJNI.SettingsManagerDelegate_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.SettingsManagerDelegate_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof SettingsManagerDelegate)
			equal = ((SettingsManagerDelegate) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Ownership starts false, so delete frees nothing unless swigTakeOwnership is called.
	 * InitSettingsManagerDelegate receives the wrapper before director_connect links it.
	 */
	public SettingsManagerDelegate() {
		this(OpJNI.new_SettingsManagerDelegate(), false);
		OpJNI.InitSettingsManagerDelegate(swigCPtr, this, this);
		OpJNI.SettingsManagerDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract boolean GetJavaScript();

	public abstract int GetUserAgentInt();

	public abstract boolean GetUseDesktopUserAgent();

	public abstract int GetBlockPopupsInt();

	public abstract int GetCookiesInt();

	public abstract boolean GetTextWrap();

	public abstract boolean GetForceEnableZoom();

	public abstract boolean GetFraudProtection();

	public abstract boolean GetReadingMode();

	public abstract boolean GetCompression();

	public abstract boolean GetAdBlocking();

	public abstract boolean GetVideoCompression();

	public abstract TurboImageQuality GetTurboImageQualityMode();

	public abstract String GetTurboClientId();

	public abstract String GetTurboDeviceId();

	public abstract String GetTurboSuggestedServer();

}
