/*
 * Java handle to a native thumbnail cache addressed by int ids. It supports addTab, removeTab,
 * clearing one entry or all entries, and hasBitmap queries. ThumbnailFeeder, ThumbnailStore and
 * TabSelectorRenderer receive the native pointer of the cache passed to their constructors.
 */
package com.opera.android.op;

import android.graphics.Bitmap;

public class ThumbnailCache {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public ThumbnailCache(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(ThumbnailCache obj) {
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
				OpJNI.delete_ThumbnailCache(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ThumbnailCache)
			equal = ((ThumbnailCache) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public ThumbnailCache() {
		this(OpJNI.new_ThumbnailCache__SWIG_0(), true);
	}

	/**
	 * The Bitmap argument goes to native code as it is. Like the default constructor, this creates
	 * a cache owned by this wrapper.
	 */
	public ThumbnailCache(Bitmap do_nothing) {
		this(OpJNI.new_ThumbnailCache__SWIG_1(do_nothing), true);
	}

	public void addTab(int arg0) {
		OpJNI.ThumbnailCache_addTab(swigCPtr, this, arg0);
	}

	public void clear() {
		OpJNI.ThumbnailCache_clear__SWIG_0(swigCPtr, this);
	}

	public void clear(int arg0) {
		OpJNI.ThumbnailCache_clear__SWIG_1(swigCPtr, this, arg0);
	}

	public boolean hasBitmap(int arg0) {
		return OpJNI.ThumbnailCache_hasBitmap(swigCPtr, this, arg0);
	}

	public void removeTab(int arg0) {
		OpJNI.ThumbnailCache_removeTab(swigCPtr, this, arg0);
	}

}
