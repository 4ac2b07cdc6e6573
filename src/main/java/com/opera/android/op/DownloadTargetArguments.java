/*
 * Carries a download target path as an OpArguments subtype. It keeps its own address next to the
 * upcast address given to OpArguments. Its no-argument constructor allocates an owned object.
 */
package com.opera.android.op;

public class DownloadTargetArguments extends OpArguments {
	private transient long swigCPtr;

	public DownloadTargetArguments(long cPtr, boolean cMemoryOwn) {
		// The base receives the address converted to the OpArguments type, which can differ from
		// cPtr; this class's own calls use swigCPtr.
		super(OpJNI.DownloadTargetArguments_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(DownloadTargetArguments obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Frees through this type's destructor, clearing the inherited ownership flag first, then lets
	 * OpArguments.delete() run.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_DownloadTargetArguments(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof DownloadTargetArguments)
			equal = ((DownloadTargetArguments) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public DownloadTargetArguments() {
		this(OpJNI.new_DownloadTargetArguments(), true);
	}

	public void setTargetPath(String arg0) {
		OpJNI.DownloadTargetArguments_targetPath_set(swigCPtr, this, arg0);
	}

}
