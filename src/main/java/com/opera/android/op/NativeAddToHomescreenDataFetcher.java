/*
 * Abstract Java peer for a native data fetcher. A subclass implements onInitialized, setIcon,
 * finalizeAndSetIcon and onDestroy, and once the director is connected, native code can call these
 * overrides. The creating constructor builds the native object without Java ownership, runs
 * InitAddToHomescreenDataFetcher, and then connects the director. initialize and tearDown drive
 * the native object, and isInProgress is a static query that takes any object.
 */
package com.opera.android.op;

public abstract class NativeAddToHomescreenDataFetcher {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NativeAddToHomescreenDataFetcher(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativeAddToHomescreenDataFetcher obj) {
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
				OpJNI.delete_NativeAddToHomescreenDataFetcher(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void swigDirectorDisconnect() {
		// Ownership is cleared first, so delete only zeroes the pointer and never calls the native
		// delete.
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		// Changes the local flag and tells native code the same thing, so both sides agree on
		// which one frees the object.
		OpJNI.NativeAddToHomescreenDataFetcher_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		// After this, delete and finalize free the native object.
		OpJNI.NativeAddToHomescreenDataFetcher_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NativeAddToHomescreenDataFetcher)
			equal = ((NativeAddToHomescreenDataFetcher) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public NativeAddToHomescreenDataFetcher(Object jself, int dpiX, int dpiY) {
		// Built with ownership false, so delete alone never frees this native object unless
		// swigTakeOwnership is called first.
		this(OpJNI.new_NativeAddToHomescreenDataFetcher(jself, dpiX, dpiY), false);
		// Runs once swigCPtr has been set by the delegated constructor, and passes this both as
		// the wrapper and as the Java object.
		OpJNI.InitAddToHomescreenDataFetcher(swigCPtr, this, this);
		// Runs after the init call and passes the current ownership flag, which is false at this
		// point.
		OpJNI.NativeAddToHomescreenDataFetcher_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void onInitialized(String title, String short_title, String url, GURL start_uri, int display_mode, int orientation, boolean scale_in_density_dpi, long icon_url, long best_icon_size);

	public abstract void finalizeAndSetIcon(Object icon);

	public abstract void setIcon(Object icon);

	public abstract void onDestroy();

	public void initialize() {
		// Both this call and tearDown use swigCPtr, which is 0 once delete has run.
		OpJNI.NativeAddToHomescreenDataFetcher_initialize(swigCPtr, this);
	}

	public void tearDown() {
		OpJNI.NativeAddToHomescreenDataFetcher_tearDown(swigCPtr, this);
	}

	public static boolean isInProgress(Object arg0) {
		// Static; arg0 is passed unchanged and needs no instance.
		return OpJNI.NativeAddToHomescreenDataFetcher_isInProgress(arg0);
	}

}
