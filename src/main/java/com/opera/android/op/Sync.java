/*
 * Reaches the native sync object through the static GetInstance, which returns a non-owning
 * wrapper or null. Callers use it to check IsReady, add or remove SyncObserver instances, and
 * fetch the bookmark model and bookmark suggestion provider. Each of those also comes back as a
 * non-owning wrapper or null.
 */
package com.opera.android.op;

public class Sync {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public Sync(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(Sync obj) {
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
		if (obj instanceof Sync)
			equal = ((Sync) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Sends both the observer's native pointer and the Java object. RemoveObserver takes the same
	 * pair to undo the registration.
	 */
	public void AddObserver(SyncObserver arg0) {
		OpJNI.Sync_AddObserver(swigCPtr, this, SyncObserver.getCPtr(arg0), arg0);
	}

	public BookmarkModel GetBookmarkModel() {
		long cPtr = OpJNI.Sync_GetBookmarkModel(swigCPtr, this);
		return (cPtr == 0) ? null : new BookmarkModel(cPtr, false);
	}

	public SuggestionProvider GetBookmarkSuggestionProvider() {
		long cPtr = OpJNI.Sync_GetBookmarkSuggestionProvider(swigCPtr, this);
		return (cPtr == 0) ? null : new SuggestionProvider(cPtr, false);
	}

	public boolean IsReady() {
		return OpJNI.Sync_IsReady(swigCPtr, this);
	}

	public void RemoveObserver(SyncObserver arg0) {
		OpJNI.Sync_RemoveObserver(swigCPtr, this, SyncObserver.getCPtr(arg0), arg0);
	}

	/**
	 * Each call builds a new wrapper, but equals compares native pointers, so two results for the
	 * same instance still compare equal.
	 */
	public static Sync GetInstance() {
		long cPtr = OpJNI.Sync_GetInstance();
		return (cPtr == 0) ? null : new Sync(cPtr, false);
	}

}
