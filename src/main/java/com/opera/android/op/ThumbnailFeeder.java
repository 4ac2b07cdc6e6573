/*
 * Wraps a native feeder built on one ThumbnailCache that creates NativeBitmapSink objects for an
 * int id, optionally with a Runnable and a Handler passed to native code. Each sink comes back as
 * a non-owning wrapper, or null for a zero pointer, so dropping the Java sink never frees the
 * native one.
 */
package com.opera.android.op;

import android.os.Handler;

public class ThumbnailFeeder {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public ThumbnailFeeder(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(ThumbnailFeeder obj) {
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
				OpJNI.delete_ThumbnailFeeder(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ThumbnailFeeder)
			equal = ((ThumbnailFeeder) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Only the cache's pointer and Java object are sent. The wrapper owns the new native feeder
	 * and frees it in delete.
	 */
	public ThumbnailFeeder(ThumbnailCache jcache) {
		this(OpJNI.new_ThumbnailFeeder(ThumbnailCache.getCPtr(jcache), jcache), true);
	}

	public NativeBitmapSink createBitmapSink(int arg0) {
		long cPtr = OpJNI.ThumbnailFeeder_createBitmapSink__SWIG_0(swigCPtr, this, arg0);
		return (cPtr == 0) ? null : new NativeBitmapSink(cPtr, false);
	}

	public NativeBitmapSink createBitmapSink(int arg0, Runnable runnable, Handler handler) {
		long cPtr = OpJNI.ThumbnailFeeder_createBitmapSink__SWIG_1(swigCPtr, this, arg0, runnable, handler);
		return (cPtr == 0) ? null : new NativeBitmapSink(cPtr, false);
	}

}
