/*
 * Connects a native context-menu helper to Java. The web-contents constructor creates the native
 * helper, registers this object through InitContextMenuHelper and director-connects it. Native
 * code can then call the Java showContextMenu override with the menu's media type, URLs, texts and
 * referrer policy. The native address sits in swigCPtr, and swigCMemOwn decides whether delete
 * frees it. The ownership methods change that flag together with the native side.
 */
package com.opera.android.op;

public abstract class NativeContextMenuHelper {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NativeContextMenuHelper(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativeContextMenuHelper obj) {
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
				OpJNI.delete_NativeContextMenuHelper(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Clears ownership first, so the following delete only zeroes the address and leaves the
	 * native helper alive.
	 */
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.NativeContextMenuHelper_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.NativeContextMenuHelper_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NativeContextMenuHelper)
			equal = ((NativeContextMenuHelper) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Show context menu.
	 */
	public abstract void showContextMenu(WebContextMenuData.MediaType mediaType, String selectionText,
			String pageUrl, String linkHrefUrl, String srcUrl, String titleText, String refferUrl, boolean isEditable, String linkText, WebReferrerPolicy referrerPolicy, int additionalData, int additionalData2, String frameUrl);

	public NativeContextMenuHelper(Object nativeWebContents) {
		this(OpJNI.new_NativeContextMenuHelper(nativeWebContents), false);
		OpJNI.InitContextMenuHelper(swigCPtr, this, this);
		OpJNI.NativeContextMenuHelper_director_connect(this, swigCPtr, false, true);
	}

}
