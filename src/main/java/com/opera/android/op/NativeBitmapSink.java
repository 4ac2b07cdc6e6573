/*
 * Java-side BitmapSink backed by a native object. fail and accept pass straight to native code
 * with the stored address, and delete frees that object only if the wrapper was built owning it.
 */
package com.opera.android.op;

import android.graphics.Bitmap;

import unnamed.BitmapSink;

public class NativeBitmapSink implements BitmapSink {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NativeBitmapSink(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativeBitmapSink obj) {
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
				OpJNI.delete_NativeBitmapSink(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NativeBitmapSink)
			equal = ((NativeBitmapSink) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		// Keeps only the low 32 bits of the address, so 0x100000010 hashes to 0x10. Equal
		// addresses still give equal hashes, as equals needs.
		return (int) swigCPtr;
	}

	@Override
	public void fail() {
		OpJNI.NativeBitmapSink_fail(swigCPtr, this);
	}

	@Override
	public void accept(Bitmap bitmap) {
		OpJNI.NativeBitmapSink_accept(swigCPtr, this, bitmap);
	}

}
