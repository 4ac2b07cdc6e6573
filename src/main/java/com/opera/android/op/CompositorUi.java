/*
 * Wraps a C++ compositor object reached through a long address, and forwards transition, offset
 * and layer calls to OpJNI with that address and this wrapper. The no-argument constructor
 * allocates a new object and owns it. delete() frees an owned object at most once, and finalize()
 * calls delete() so the object is also freed when the wrapper is collected.
 */
package com.opera.android.op;

public class CompositorUi {
	/**
	 * Address of the wrapped object; it becomes zero after delete().
	 */
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public CompositorUi(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(CompositorUi obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * synchronized so an explicit delete() and finalize() cannot both pass the non-zero check.
	 * Clearing swigCMemOwn and then the address makes any second call a no-op.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_CompositorUi(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof CompositorUi)
			equal = ((CompositorUi) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		// Keeps only the low 32 bits of the address, so 0x100000010 hashes to 16. Wrappers that
		// are equal share an address, so they still share a hash.
		return (int) swigCPtr;
	}

	public CompositorUi() {
		this(OpJNI.new_CompositorUi(), true);
	}

	public void BeginTransition(boolean arg0, boolean arg1) {
		OpJNI.CompositorUi_BeginTransition(swigCPtr, this, arg0, arg1);
	}

	public void EndTransition() {
		OpJNI.CompositorUi_EndTransition(swigCPtr, this);
	}

	public void OffsetContent(float arg0) {
		OpJNI.CompositorUi_OffsetContent(swigCPtr, this, arg0);
	}

	public void OffsetTopControls(float arg0) {
		OpJNI.CompositorUi_OffsetTopControls(swigCPtr, this, arg0);
	}

	public void SetContentLayer(Object arg0) {
		OpJNI.CompositorUi_SetContentLayer(swigCPtr, this, arg0);
	}

	public void SetTopControlsLayerBitmap(Object arg0) {
		OpJNI.CompositorUi_SetTopControlsLayerBitmap(swigCPtr, this, arg0);
	}

	public void UpdateTransition(float arg0) {
		OpJNI.CompositorUi_UpdateTransition(swigCPtr, this, arg0);
	}

}
