/*
 * Callback base for GPU info updates. Unlike the other observers it is concrete, so
 * OnGpuInfoUpdate has a default that calls into the C++ side. The constructor connects a new C++
 * counterpart but marks it as not owned, so delete() and finalize() only zero the address unless
 * swigTakeOwnership() was called.
 */
package com.opera.android.op;

public class GpuDataManagerObserver {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public GpuDataManagerObserver(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GpuDataManagerObserver obj) {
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

	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.GpuDataManagerObserver_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.GpuDataManagerObserver_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof GpuDataManagerObserver)
			equal = ((GpuDataManagerObserver) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public GpuDataManagerObserver() {
		// Ownership is false here, so the connect call below also passes swigCMemOwn as false.
		this(OpJNI.new_GpuDataManagerObserver(), false);
		OpJNI.GpuDataManagerObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public void OnGpuInfoUpdate() {
		// When the runtime class is exactly GpuDataManagerObserver, the plain entry is used. For
		// any subclass the SwigExplicit entry is used, which is how an override that calls super
		// reaches the base behaviour instead of dispatching back into itself.
		if (getClass() == GpuDataManagerObserver.class) OpJNI.GpuDataManagerObserver_OnGpuInfoUpdate(swigCPtr, this); else OpJNI.GpuDataManagerObserver_OnGpuInfoUpdateSwigExplicitGpuDataManagerObserver(swigCPtr, this);
	}

}
