/*
 * Gives access to the C++ GPU data manager through the static GetInstance(). It returns GPU info,
 * requests complete info when needed, and registers GpuDataManagerObserver callbacks. GetInstance
 * and GetGPUInfo build non-owning wrappers, so deleting them only zeroes their address; a zero
 * address from either gives null.
 */
package com.opera.android.op;

public class GpuDataManager {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public GpuDataManager(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GpuDataManager obj) {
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
		if (obj instanceof GpuDataManager)
			equal = ((GpuDataManager) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Passes the observer's address (0 for null) and the observer object.
	 */
	public void AddObserver(GpuDataManagerObserver arg0) {
		OpJNI.GpuDataManager_AddObserver(swigCPtr, this, GpuDataManagerObserver.getCPtr(arg0), arg0);
	}

	public GPUInfo GetGPUInfo() {
		long cPtr = OpJNI.GpuDataManager_GetGPUInfo(swigCPtr, this);
		return (cPtr == 0) ? null : new GPUInfo(cPtr, false);
	}

	public void RemoveObserver(GpuDataManagerObserver arg0) {
		OpJNI.GpuDataManager_RemoveObserver(swigCPtr, this, GpuDataManagerObserver.getCPtr(arg0), arg0);
	}

	public void RequestCompleteGpuInfoIfNeeded() {
		OpJNI.GpuDataManager_RequestCompleteGpuInfoIfNeeded(swigCPtr, this);
	}

	/**
	 * Every call returns a new wrapper, so compare results with equals(), which checks addresses,
	 * rather than ==.
	 */
	public static GpuDataManager GetInstance() {
		long cPtr = OpJNI.GpuDataManager_GetInstance();
		return (cPtr == 0) ? null : new GpuDataManager(cPtr, false);
	}

}
