/*
 * Top-level native interface, connected as a director in the no-argument constructor. Through it,
 * native code can ask the Java subclass to restart the browser and for the notification,
 * permission, settings and download delegates it supplies. It keeps its own address in swigCPtr,
 * while the base class receives the upcast address of the same native object.
 */
package com.opera.android.op;

public abstract class NativeInterface extends NativeInterfaceBase {
	private transient long swigCPtr;

	public NativeInterface(long cPtr, boolean cMemoryOwn) {
		super(OpJNI.NativeInterface_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativeInterface obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_NativeInterface(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.NativeInterface_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.NativeInterface_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NativeInterface)
			equal = ((NativeInterface) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public abstract void RestartBrowser();

	public abstract NativeNotificationBridge GetNotificationBridge();

	public abstract NativePermissionBridge GetPermissionBridge(boolean isIncognito);

	public abstract SettingsManagerDelegate GetSettingsManagerDelegate();

	public abstract OperaDownloadManagerDelegate GetDownloadManagerDelegate(boolean isIncognito);

	public NativeInterface() {
		this(OpJNI.new_NativeInterface(), false);
		OpJNI.InitNativeInterface(swigCPtr, this, this);
		OpJNI.NativeInterface_director_connect(this, swigCPtr, false, true);
	}

}
