/*
 * Reads the GL renderer and vendor strings from a C++ GPU info object, such as the non-owning one
 * returned by GpuDataManager.GetGPUInfo(). An owning wrapper frees its object through
 * delete_GPUInfo.
 */
package com.opera.android.op;

public class GPUInfo {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public GPUInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GPUInfo obj) {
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
				OpJNI.delete_GPUInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof GPUInfo)
			equal = ((GPUInfo) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public String getGl_renderer() {
		return OpJNI.GPUInfo_gl_renderer_get(swigCPtr, this);
	}

	public String getGl_vendor() {
		return OpJNI.GPUInfo_gl_vendor_get(swigCPtr, this);
	}

}
