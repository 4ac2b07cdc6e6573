/*
 * Reaches a native interceptor through the static getInstance, which wraps the pointer without
 * ownership or returns null. hasDeferredRequest sends a spec string and returns the native answer.
 * setThumbnailForUrl passes a bitmap object, its URL and a local path to native code. delete
 * throws UnsupportedOperationException for an owning wrapper because the native destructor is not
 * public.
 */
package com.opera.android.op;

public class ThumbnailRequestInterceptor {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public ThumbnailRequestInterceptor(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(ThumbnailRequestInterceptor obj) {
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
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ThumbnailRequestInterceptor)
			equal = ((ThumbnailRequestInterceptor) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public boolean hasDeferredRequest(String spec) {
		return OpJNI.ThumbnailRequestInterceptor_hasDeferredRequest(swigCPtr, this, spec);
	}

	/**
	 * The bitmap is typed Object, so no Bitmap type check happens in Java before the call.
	 */
	public void setThumbnailForUrl(Object bitmap, String url, String localPath) {
		OpJNI.ThumbnailRequestInterceptor_setThumbnailForUrl(swigCPtr, this, bitmap, url, localPath);
	}

	public static ThumbnailRequestInterceptor getInstance() {
		long cPtr = OpJNI.ThumbnailRequestInterceptor_getInstance();
		return (cPtr == 0) ? null : new ThumbnailRequestInterceptor(cPtr, false);
	}

}
