/*
 * Links a native tab-selector renderer and the Java side in both directions. Java forwards
 * surface, frame, show and hide, touch, private-mode and tab-list events with the on methods,
 * selectTab and setTabOffsetY. Subclasses implement doZoomedIn, doRemoveTab, doSetActiveTab and
 * doSetPrivateMode, which native code can call once director_connect has linked this object. The
 * renderer is built around a primary and a secondary ThumbnailCache.
 */
package com.opera.android.op;

public abstract class TabSelectorRenderer {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public TabSelectorRenderer(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(TabSelectorRenderer obj) {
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
				OpJNI.delete_TabSelectorRenderer(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Drops ownership before delete, so delete only clears the handle and never frees the native
	 * renderer.
	 */
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	/**
	 * Both ownership methods set the Java flag first and then pass the same value to the native
	 * record.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.TabSelectorRenderer_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.TabSelectorRenderer_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof TabSelectorRenderer)
			equal = ((TabSelectorRenderer) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Allocates an owned native renderer from both caches' pointers, the scale and the high-end
	 * flag, then connects it so the abstract do methods can be reached from native code. The Java
	 * cache objects are passed alongside their pointers.
	 */
	public TabSelectorRenderer(ThumbnailCache jprimaryCache, ThumbnailCache jsecondaryCache, float scale, boolean is_high_end_mode) {
		this(OpJNI.new_TabSelectorRenderer(ThumbnailCache.getCPtr(jprimaryCache), jprimaryCache, ThumbnailCache.getCPtr(jsecondaryCache), jsecondaryCache, scale, is_high_end_mode), true);
		OpJNI.TabSelectorRenderer_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void doZoomedIn();

	public abstract void doRemoveTab(int tabId);

	public abstract void doSetActiveTab(int tabId);

	public abstract void doSetPrivateMode(boolean enable);

	public void onActiveTabChanged(int arg0) {
		OpJNI.TabSelectorRenderer_onActiveTabChanged(swigCPtr, this, arg0);
	}

	public void onDrawFrame() {
		OpJNI.TabSelectorRenderer_onDrawFrame(swigCPtr, this);
	}

	public void onHide() {
		OpJNI.TabSelectorRenderer_onHide(swigCPtr, this);
	}

	public void onSetPrivateMode(boolean arg0) {
		OpJNI.TabSelectorRenderer_onSetPrivateMode(swigCPtr, this, arg0);
	}

	public void onShow() {
		OpJNI.TabSelectorRenderer_onShow(swigCPtr, this);
	}

	public void onSurfaceChanged(int arg0, int arg1) {
		OpJNI.TabSelectorRenderer_onSurfaceChanged(swigCPtr, this, arg0, arg1);
	}

	public void onSurfaceCreated() {
		OpJNI.TabSelectorRenderer_onSurfaceCreated(swigCPtr, this);
	}

	/**
	 * The four-argument overloads of the tab-added and tabs-setup calls add one more int, and each
	 * overload has its own native entry point (__SWIG_0 or __SWIG_1).
	 */
	public void onTabAdded(int arg0, boolean arg1, boolean arg2) {
		OpJNI.TabSelectorRenderer_onTabAdded__SWIG_0(swigCPtr, this, arg0, arg1, arg2);
	}

	public void onTabAdded(int arg0, boolean arg1, boolean arg2, int arg3) {
		OpJNI.TabSelectorRenderer_onTabAdded__SWIG_1(swigCPtr, this, arg0, arg1, arg2, arg3);
	}

	public void onTabRemoved(int arg0) {
		OpJNI.TabSelectorRenderer_onTabRemoved(swigCPtr, this, arg0);
	}

	public void onTabsSetup(int arg0, boolean arg1, boolean arg2) {
		OpJNI.TabSelectorRenderer_onTabsSetup__SWIG_0(swigCPtr, this, arg0, arg1, arg2);
	}

	public void onTabsSetup(int arg0, boolean arg1, boolean arg2, int arg3) {
		OpJNI.TabSelectorRenderer_onTabsSetup__SWIG_1(swigCPtr, this, arg0, arg1, arg2, arg3);
	}

	public void onTouchEvent(int arg0, float arg1, float arg2) {
		OpJNI.TabSelectorRenderer_onTouchEvent(swigCPtr, this, arg0, arg1, arg2);
	}

	public void selectTab(int arg0) {
		OpJNI.TabSelectorRenderer_selectTab(swigCPtr, this, arg0);
	}

	public void setTabOffsetY(float arg0, float arg1) {
		OpJNI.TabSelectorRenderer_setTabOffsetY(swigCPtr, this, arg0, arg1);
	}

}
