/*
 * Wraps a native app-banner manager. The web-contents constructor creates it, registers this
 * object through InitAppBannerManager and director-connects it, so native code can call the Java
 * showBanner override. onBannerAccepted and onBannerRejected forward the user's answer to native
 * code. swigCPtr holds the native address, and swigCMemOwn says whether delete may free it.
 */
package com.opera.android.op;

public abstract class NativeAppBannerManager {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NativeAppBannerManager(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativeAppBannerManager obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Clears the flag before freeing and zeroes the address afterwards, so a second call, such as
	 * finalize after an explicit delete, does nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_NativeAppBannerManager(swigCPtr);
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
		OpJNI.NativeAppBannerManager_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.NativeAppBannerManager_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NativeAppBannerManager)
			equal = ((NativeAppBannerManager) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public abstract void showBanner(Object activity, String appName, String appUrl, GURL bannerImageUrl, int categoryResId, int rating, long downloads, long numbersOfReview, boolean isFree);

	public NativeAppBannerManager(Object nativeWebContents, int renderViewId, int pageId) {
		// Ownership is false here, so delete only drops the address and never frees this native
		// manager.
		this(OpJNI.new_NativeAppBannerManager(nativeWebContents, renderViewId, pageId), false);
		OpJNI.InitAppBannerManager(swigCPtr, this, this);
		OpJNI.NativeAppBannerManager_director_connect(this, swigCPtr, false, true);
	}

	public void onBannerAccepted() {
		OpJNI.NativeAppBannerManager_onBannerAccepted(swigCPtr, this);
	}

	public void onBannerRejected(boolean persist) {
		OpJNI.NativeAppBannerManager_onBannerRejected(swigCPtr, this, persist);
	}

	public static void clearBannerEvents() {
		OpJNI.NativeAppBannerManager_clearBannerEvents();
	}

}
