/*
 * Holds a native bridge pointer with the usual ownership, delete and pointer-equality handling. It
 * also exposes one static call that registers a NativeInterfaceBase with native code. No
 * constructor here allocates a bridge; instances only adopt a pointer passed to the public
 * constructor.
 */
package com.opera.android.op;

public class JavaBridge {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public JavaBridge(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(JavaBridge obj) {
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
				OpJNI.delete_JavaBridge(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof JavaBridge)
			equal = ((JavaBridge) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public static void SetNativeInterface(NativeInterfaceBase arg0) {
		// Needs no instance. A null argument is sent as pointer 0 together with the null
		// reference.
		OpJNI.JavaBridge_SetNativeInterface(NativeInterfaceBase.getCPtr(arg0), arg0);
	}

}
