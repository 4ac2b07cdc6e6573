/*
 * Concrete OpCallback whose Run forwards the arguments to the native callable instead of to a Java
 * override. It keeps its own address while OpCallback receives the upcast one.
 */
package com.opera.android.op;

public class OpCallable extends OpCallback {
	private transient long swigCPtr;

	public OpCallable(long cPtr, boolean cMemoryOwn) {
		super(OpJNI.OpCallable_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(OpCallable obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Frees through delete_OpCallable and clears the shared flag first. The OpCallback.delete that
	 * follows then only zeroes its address, so the native object is deleted once.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_OpCallable(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OpCallable)
			equal = ((OpCallable) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void Run(OpArguments args) {
		OpJNI.OpCallable_Run(swigCPtr, this, args);
	}

}
