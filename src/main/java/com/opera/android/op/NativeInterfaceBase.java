/*
 * Plain wrapper for a native interface object, with an owning no-argument constructor,
 * ownership-guarded delete and pointer equality. JavaBridge.SetNativeInterface takes instances of
 * this class.
 */
package com.opera.android.op;

public class NativeInterfaceBase {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NativeInterfaceBase(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativeInterfaceBase obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			// Only an owning wrapper calls the native delete; a non-owning one just zeroes its
			// pointer.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_NativeInterfaceBase(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NativeInterfaceBase)
			equal = ((NativeInterfaceBase) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		// Keeps the low 32 bits of the pointer, so distinct pointers can share a hash.
		return (int) swigCPtr;
	}

	public NativeInterfaceBase() {
		// The new native object is owned by this wrapper.
		this(OpJNI.new_NativeInterfaceBase(), true);
	}

}
