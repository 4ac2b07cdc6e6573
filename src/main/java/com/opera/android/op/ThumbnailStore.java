/*
 * Wraps a native thumbnail store tied to one ThumbnailCache, set up with a remove-on-exit flag, a
 * cache location, a prefix and optionally a tabIds string. addTab registers an id, optionally with
 * a string, removeTab drops one, and restore runs the native restore step. Both constructors
 * allocate a store owned by this wrapper and freed by delete.
 */
package com.opera.android.op;

public class ThumbnailStore {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public ThumbnailStore(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(ThumbnailStore obj) {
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
				OpJNI.delete_ThumbnailStore(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ThumbnailStore)
			equal = ((ThumbnailStore) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public ThumbnailStore(ThumbnailCache jcache, boolean removeOnExit, String storeCacheLocation, String storePrefix) {
		this(OpJNI.new_ThumbnailStore__SWIG_0(ThumbnailCache.getCPtr(jcache), jcache, removeOnExit, storeCacheLocation, storePrefix), true);
	}

	/**
	 * Differs from the four-argument form only by adding tabIds, which is forwarded unchanged to
	 * its own native constructor.
	 */
	public ThumbnailStore(ThumbnailCache jcache, boolean removeOnExit, String storeCacheLocation, String storePrefix, String tabIds) {
		this(OpJNI.new_ThumbnailStore__SWIG_1(ThumbnailCache.getCPtr(jcache), jcache, removeOnExit, storeCacheLocation, storePrefix, tabIds), true);
	}

	public void addTab(int arg0) {
		OpJNI.ThumbnailStore_addTab__SWIG_0(swigCPtr, this, arg0);
	}

	/**
	 * Each addTab overload maps to its own native entry point, and the string is forwarded as it
	 * is.
	 */
	public void addTab(int arg0, String arg1) {
		OpJNI.ThumbnailStore_addTab__SWIG_1(swigCPtr, this, arg0, arg1);
	}

	public void removeTab(int arg0) {
		OpJNI.ThumbnailStore_removeTab(swigCPtr, this, arg0);
	}

	public void restore() {
		OpJNI.ThumbnailStore_restore(swigCPtr, this);
	}

}
